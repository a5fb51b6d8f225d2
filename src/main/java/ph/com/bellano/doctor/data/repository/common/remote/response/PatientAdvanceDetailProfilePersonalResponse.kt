/*
 * Holds the personal section of a patient's advanced profile. Name parts, demographics and a
 * picture reference are nullable strings. Four nullable lists hold nested identifier, contact,
 * occupation and emergency entries, which Moshi fills from the keys in the @Json annotations; note
 * that "nick_name" maps to nickname.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi resolves this type to the class with the same name plus the
 * JsonAdapter suffix.
 */
@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfilePersonalResponse(
  @Json(name = "first_name")
  val firstName: String?,

  @Json(name = "middle_name")
  val middleName: String?,

  @Json(name = "last_name")
  val lastName: String?,

  @Json(name = "suffix")
  val suffix: String?,

  @Json(name = "nick_name")
  val nickname: String?,

  @Json(name = "sex")
  val sex: String?,

  @Json(name = "dob")
  val dob: String?,

  @Json(name = "nationality")
  val nationality: String?,

  @Json(name = "religion")
  val religion: String?,

  @Json(name = "civil_status")
  val civilStatus: String?,

  @Json(name = "profile_picture")
  val profilePicture: String?,

  @Json(name = "patient_identifiers")
  val patientIdentifiers: List<PatientAdvanceDetailProfileIdentifierResponse>?,

  @Json(name = "patient_contacts")
  val patientContacts: List<PatientAdvanceDetailProfileContactResponse>?,

  @Json(name = "occupations")
  val occupations: List<PatientAdvanceDetailProfileOccupationResponse>?,

  @Json(name = "emergency_contacts")
  val emergencyContacts: List<PatientAdvanceDetailProfileEmergencyResponse>?,
)
