/*
 * Reads and writes PatientAdvanceDetailProfileContactResponse as a JSON object of eleven nullable
 * string fields. fromJson walks the object once and stores each recognised value in a local
 * variable, then builds the response from those locals. toJson emits the keys in the same order as
 * the options table. Both directions share one string adapter that is resolved when the adapter is
 * constructed.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class PatientAdvanceDetailProfileContactResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientAdvanceDetailProfileContactResponse>() {
  /**
   * selectName returns each key's position here, from 0 for id to 10 for updated_at. The when
   * branches in fromJson depend on this order.
   */
  private val options: Options = Options.of("id", "patient_id", "type_code",
      "contact_details", "description", "is_primary", "is_active", "created_by", "modified_by",
      "created_at", "updated_at")

  /**
   * Reads a number token as its text, so 42 becomes "42", and reads a JSON null as null. A boolean
   * value for a field such as is_primary throws instead of becoming a string.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Fields absent from the input remain null. A repeated key keeps its last value, because each
   * match simply reassigns the local.
   */
  public override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileContactResponse {
    var id: String? = null
    var patientId: String? = null
    var typeCode: String? = null
    var contactDetails: String? = null
    var description: String? = null
    var isPrimary: String? = null
    var isActive: String? = null
    var createdBy: String? = null
    var modifiedBy: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> patientId = nullableStringAdapter.fromJson(reader)
        2 -> typeCode = nullableStringAdapter.fromJson(reader)
        3 -> contactDetails = nullableStringAdapter.fromJson(reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> isPrimary = nullableStringAdapter.fromJson(reader)
        6 -> isActive = nullableStringAdapter.fromJson(reader)
        7 -> createdBy = nullableStringAdapter.fromJson(reader)
        8 -> modifiedBy = nullableStringAdapter.fromJson(reader)
        9 -> createdAt = nullableStringAdapter.fromJson(reader)
        10 -> updatedAt = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailProfileContactResponse(
        id = id,
        patientId = patientId,
        typeCode = typeCode,
        contactDetails = contactDetails,
        description = description,
        isPrimary = isPrimary,
        isActive = isActive,
        createdBy = createdBy,
        modifiedBy = modifiedBy,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PatientAdvanceDetailProfileContactResponse?) {
    // Writing a null top-level value is refused. Callers that need null output wrap the adapter in
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are written through the string adapter. With serializeNulls off, a null
    // property omits its key entirely instead of writing "key": null.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("patient_id")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("type_code")
    nullableStringAdapter.toJson(writer, value_.typeCode)
    writer.name("contact_details")
    nullableStringAdapter.toJson(writer, value_.contactDetails)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("is_primary")
    nullableStringAdapter.toJson(writer, value_.isPrimary)
    writer.name("is_active")
    nullableStringAdapter.toJson(writer, value_.isActive)
    writer.name("created_by")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.name("modified_by")
    nullableStringAdapter.toJson(writer, value_.modifiedBy)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  /**
   * The capacity of 64 fits the label exactly: a 20-character prefix, two parentheses and the
   * 42-character type name.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter").append('(').append("PatientAdvanceDetailProfileContactResponse").append(')')
  }
}
