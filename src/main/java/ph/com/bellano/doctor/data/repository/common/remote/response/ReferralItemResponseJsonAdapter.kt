/*
 * Converts ReferralItemResponse to and from JSON by reading the fifteen keys in one pass into
 * locals and then calling the constructor. Three adapters from Moshi are shared by both
 * directions: one for nullable strings, one for the nested patientInfo list and one for isRead.
 * This adapter enforces one required field, isRead, which must be present and non-null or fromJson
 * throws a JsonDataException. The options table, the when branches and the constructor arguments
 * share one ordering and must change together.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class ReferralItemResponseJsonAdapter (moshi: Moshi) : JsonAdapter<ReferralItemResponse>() {
  /**
   * selectName returns the position in this list, for example 0 for '_id' and 12 for 'isRead', and
   * that value picks the branch in fromJson.
   */
  private val options: Options = Options.of("_id", "patient", "patientInfo", "type", "referredDoctorName", "referredDoctor", "referredBy", "referredToSpecialty", "pertinentInformation", "reasonForReferral", "chiefComplaint", "status", "isRead", "createdAt", "updatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * MutableList::class.java is java.util.List, so Moshi supplies its collection adapter, which
   * parses each array element with its adapter for ReferralItemPatientResponse.
   */
  private val nullableListOfReferralItemPatientResponseAdapter: JsonAdapter<List<ReferralItemPatientResponse>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReferralItemPatientResponse::class.java), emptySet(), "patientInfo")

  /**
   * In Kotlin, Boolean::class.java is the primitive boolean type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRead")

  /**
   * The capacity of 42 is the text's length: 21 for the prefix and parenthesis, 20 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ReferralItemResponse)") }

  override fun fromJson(reader: JsonReader): ReferralItemResponse {
    reader.beginObject()
    var id: String? = null
    var patient: String? = null
    var patientInfo: List<ReferralItemPatientResponse>? = null
    var type: String? = null
    var referredDoctorName: String? = null
    var referredDoctor: String? = null
    var referredBy: String? = null
    var referredToSpecialty: String? = null
    var pertinentInformation: String? = null
    var reasonForReferral: String? = null
    var chiefComplaint: String? = null
    var status: String? = null
    // Declared as Boolean? so that null can mean "not seen yet" until the check after the loop.
    var isRead: Boolean? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> patient = nullableStringAdapter.fromJson(reader)
        // A JSON null leaves patientInfo null; an array becomes a list with one entry per patient
        // object.
        2 -> patientInfo = nullableListOfReferralItemPatientResponseAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> referredDoctorName = nullableStringAdapter.fromJson(reader)
        5 -> referredDoctor = nullableStringAdapter.fromJson(reader)
        6 -> referredBy = nullableStringAdapter.fromJson(reader)
        7 -> referredToSpecialty = nullableStringAdapter.fromJson(reader)
        8 -> pertinentInformation = nullableStringAdapter.fromJson(reader)
        9 -> reasonForReferral = nullableStringAdapter.fromJson(reader)
        10 -> chiefComplaint = nullableStringAdapter.fromJson(reader)
        11 -> status = nullableStringAdapter.fromJson(reader)
        12 -> {
          isRead = booleanAdapter.fromJson(reader)
          // Rejects an explicit JSON null for isRead at once, which is a different error from the
          // missing-key case below.
          if (isRead == null)
              {
                val e: JsonDataException = Util.unexpectedNull("isRead", "isRead", reader)
                throw e
              }

        }
        13 -> createdAt = nullableStringAdapter.fromJson(reader)
        14 -> updatedAt = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // This check runs after endObject. For example, {"_id":"a"} reaches this point with isRead
    // still null and throws.
    if (isRead == null) {
      val e: JsonDataException = Util.missingProperty("isRead", "isRead", reader)
      throw e
    }
    return ReferralItemResponse(id, patient, patientInfo, type, referredDoctorName, referredDoctor, referredBy, referredToSpecialty, pertinentInformation, reasonForReferral, chiefComplaint, status, isRead, createdAt, updatedAt)
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ReferralItemResponse?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // isRead is always written because it cannot be null; the nullable values follow the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("patient")
    nullableStringAdapter.toJson(writer, value_.patient)
    writer.name("patientInfo")
    nullableListOfReferralItemPatientResponseAdapter.toJson(writer, value_.patientInfo)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("referredDoctorName")
    nullableStringAdapter.toJson(writer, value_.referredDoctorName)
    writer.name("referredDoctor")
    nullableStringAdapter.toJson(writer, value_.referredDoctor)
    writer.name("referredBy")
    nullableStringAdapter.toJson(writer, value_.referredBy)
    writer.name("referredToSpecialty")
    nullableStringAdapter.toJson(writer, value_.referredToSpecialty)
    writer.name("pertinentInformation")
    nullableStringAdapter.toJson(writer, value_.pertinentInformation)
    writer.name("reasonForReferral")
    nullableStringAdapter.toJson(writer, value_.reasonForReferral)
    writer.name("chiefComplaint")
    nullableStringAdapter.toJson(writer, value_.chiefComplaint)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("isRead")
    booleanAdapter.toJson(writer, value_.isRead)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
