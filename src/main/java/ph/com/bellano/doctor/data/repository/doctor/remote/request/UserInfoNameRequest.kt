/*
 * Name parts for a request body, all nullable; given is a list of strings, while prefix, family
 * and both suffixes are single strings.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfoNameRequest(
    @Json(name = "prefix")
    val prefix: String?,
    @Json(name = "given")
    val given: List<String>?,
    @Json(name = "family")
    val family: String?,
    @Json(name = "nameSuffix")
    val nameSuffix: String?,
    @Json(name = "titleSuffix")
    val titleSuffix: String?
)
