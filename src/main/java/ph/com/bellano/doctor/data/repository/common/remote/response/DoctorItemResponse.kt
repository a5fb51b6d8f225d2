/*
 * Holds one doctor entry from a JSON response. Every property is nullable, so a key that is absent
 * or null leaves it null, and the JSON key fieldSpecialties maps to specialisations.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DoctorItemResponse(
  @Json(name = "id") val id: String?,
  @Json(name = "status") val status: String?,
  @Json(name = "name") val name: List<DoctorNameResponse>?,
  @Json(name = "fieldSpecialties") val specialisations: List<String>?,
  @Json(name = "picture") val picture: String?,
  @Json(name = "yearsExperience") val yearsExperience: Double?,
  @Json(name = "price") val price: Double?,
@Json(name = "isBellanoPlus") val isBellanoPlus: Boolean?,
@Json(name = "provider") val provider: DoctorProviderResponse?,
)
