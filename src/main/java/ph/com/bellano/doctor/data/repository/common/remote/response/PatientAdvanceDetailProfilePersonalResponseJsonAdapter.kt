/*
 * Converts the personal section of a patient profile between JSON and
 * PatientAdvanceDetailProfilePersonalResponse. Five adapters are resolved from the Moshi instance
 * once, at construction: one for the eleven string fields and one for each nested list type.
 * fromJson walks the object's keys and uses the options index to pick which local to fill and
 * which adapter reads it. It then passes all fifteen locals to the constructor. toJson writes the
 * fifteen keys back in the same order through the same adapters, so each nested entry is written
 * by its element's adapter.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PatientAdvanceDetailProfilePersonalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PatientAdvanceDetailProfilePersonalResponse>() {
  /**
   * There are fifteen keys: positions 0 to 10 are the string fields and 11 to 14 the lists. Each
   * position must equal its branch number in fromJson; for example, "occupations" is 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "middle_name",
      "last_name", "suffix", "nick_name", "sex", "dob", "nationality", "religion", "civil_status",
      "profile_picture", "patient_identifiers", "patient_contacts", "occupations",
      "emergency_contacts")
  /**
   * This adapter is shared by all eleven string fields. The "firstName" argument labels the lookup
   * and does not limit the adapter to that field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
  /**
   * Types.newParameterizedType builds the List type, so Moshi returns a list adapter that reads a
   * JSON array item by item with the adapter it resolves for the element type. A JSON null yields
   * null, and [] yields an empty list.
   */
  private val nullableListOfPatientAdvanceDetailProfileIdentifierResponseAdapter: JsonAdapter<List<PatientAdvanceDetailProfileIdentifierResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PatientAdvanceDetailProfileIdentifierResponse::class.java), emptySet(), "patientIdentifiers")
  private val nullableListOfPatientAdvanceDetailProfileContactResponseAdapter: JsonAdapter<List<PatientAdvanceDetailProfileContactResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PatientAdvanceDetailProfileContactResponse::class.java), emptySet(), "patientContacts")
  private val nullableListOfPatientAdvanceDetailProfileOccupationResponseAdapter: JsonAdapter<List<PatientAdvanceDetailProfileOccupationResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PatientAdvanceDetailProfileOccupationResponse::class.java), emptySet(), "occupations")
  private val nullableListOfPatientAdvanceDetailProfileEmergencyResponseAdapter: JsonAdapter<List<PatientAdvanceDetailProfileEmergencyResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PatientAdvanceDetailProfileEmergencyResponse::class.java), emptySet(), "emergencyContacts")

  override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfilePersonalResponse {
    reader.beginObject()
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var suffix: String? = null
    var nickname: String? = null
    var sex: String? = null
    var dob: String? = null
    var nationality: String? = null
    var religion: String? = null
    var civilStatus: String? = null
    var profilePicture: String? = null
    var patientIdentifiers: List<PatientAdvanceDetailProfileIdentifierResponse>? = null
    var patientContacts: List<PatientAdvanceDetailProfileContactResponse>? = null
    var occupations: List<PatientAdvanceDetailProfileOccupationResponse>? = null
    var emergencyContacts: List<PatientAdvanceDetailProfileEmergencyResponse>? = null
    // A key that never appears leaves its local null, so a payload without "occupations" gives a
    // null list rather than an empty one. A repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> middleName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> suffix = nullableStringAdapter.fromJson(reader)
        4 -> nickname = nullableStringAdapter.fromJson(reader)
        5 -> sex = nullableStringAdapter.fromJson(reader)
        6 -> dob = nullableStringAdapter.fromJson(reader)
        7 -> nationality = nullableStringAdapter.fromJson(reader)
        8 -> religion = nullableStringAdapter.fromJson(reader)
        9 -> civilStatus = nullableStringAdapter.fromJson(reader)
        10 -> profilePicture = nullableStringAdapter.fromJson(reader)
        // Each list adapter consumes the whole array, including every nested object, before the
        // loop asks for the next key.
        11 -> patientIdentifiers = nullableListOfPatientAdvanceDetailProfileIdentifierResponseAdapter.fromJson(reader)
        12 -> patientContacts = nullableListOfPatientAdvanceDetailProfileContactResponseAdapter.fromJson(reader)
        13 -> occupations = nullableListOfPatientAdvanceDetailProfileOccupationResponseAdapter.fromJson(reader)
        14 -> emergencyContacts = nullableListOfPatientAdvanceDetailProfileEmergencyResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor receives the locals unchanged, with no defaults applied, so a missing field
    // stays null.
    return PatientAdvanceDetailProfilePersonalResponse(
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        suffix = suffix,
        nickname = nickname,
        sex = sex,
        dob = dob,
        nationality = nationality,
        religion = religion,
        civilStatus = civilStatus,
        profilePicture = profilePicture,
        patientIdentifiers = patientIdentifiers,
        patientContacts = patientContacts,
        occupations = occupations,
        emergencyContacts = emergencyContacts
    )
  }

  /**
   * All fifteen keys are written even when their values are null. A null string or list goes out
   * as a JSON null, and the writer keeps or drops that key according to its serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: PatientAdvanceDetailProfilePersonalResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("middle_name")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("suffix")
    nullableStringAdapter.toJson(writer, value_.suffix)
    writer.name("nick_name")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)
    writer.name("dob")
    nullableStringAdapter.toJson(writer, value_.dob)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value_.nationality)
    writer.name("religion")
    nullableStringAdapter.toJson(writer, value_.religion)
    writer.name("civil_status")
    nullableStringAdapter.toJson(writer, value_.civilStatus)
    writer.name("profile_picture")
    nullableStringAdapter.toJson(writer, value_.profilePicture)
    writer.name("patient_identifiers")
    // The list adapter opens a JSON array and writes each element through the element adapter,
    // then closes the array before the next name is written.
    nullableListOfPatientAdvanceDetailProfileIdentifierResponseAdapter.toJson(writer, value_.patientIdentifiers)
    writer.name("patient_contacts")
    nullableListOfPatientAdvanceDetailProfileContactResponseAdapter.toJson(writer, value_.patientContacts)
    writer.name("occupations")
    nullableListOfPatientAdvanceDetailProfileOccupationResponseAdapter.toJson(writer, value_.occupations)
    writer.name("emergency_contacts")
    nullableListOfPatientAdvanceDetailProfileEmergencyResponseAdapter.toJson(writer, value_.emergencyContacts)
    writer.endObject()
  }

  /**
   * 65 is the exact label length: 21 for the prefix, 43 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("PatientAdvanceDetailProfilePersonalResponse").append(')')
    }
}
