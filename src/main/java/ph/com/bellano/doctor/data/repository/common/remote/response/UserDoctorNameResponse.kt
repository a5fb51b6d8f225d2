/*
 * Holds one name entry read from JSON; @Json binds each property to its key, and every property
 * may be null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserDoctorNameResponse(
    @Json(name = "prefix") val prefix: List<String?>?,
    @Json(name = "family") val family: String?,
    @Json(name = "given") val given: List<String?>?,
    @Json(name = "nameSuffix") val nameSuffix: String?,
    @Json(name = "titleSuffix") val titleSuffix: String?
)
