/*
 * Holds one occupation entry of a patient's profile as nullable strings. Moshi maps each JSON key
 * to its property by the @Json names, so "industry_name" fills industry.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileOccupationResponse(
  @Json(name = "id")
  val id: String?,

  @Json(name = "patient_id")
  val patientId: String?,

  @Json(name = "occupation")
  val occupation: String?,

  @Json(name = "industry_name")
  val industry: String?,

  @Json(name = "employer")
  val employer: String?,

  @Json(name = "created_at")
  val createdAt: String?,

  @Json(name = "updated_at")
  val updatedAt: String?,
)
