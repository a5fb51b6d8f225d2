/*
 * Holds one doctor name entry: a family name plus lists of given names and prefixes, where both
 * the lists and their elements are nullable.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DoctorNameResponse(
  @Json(name = "family") val family: String?,
  @Json(name = "given") val given: List<String?>?,
  @Json(name = "prefix") val prefix: List<String?>?
)
