/*
 * Holds one telecom entry of a user info request, with each JSON key named by @Json and a Moshi
 * adapter generated for it.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfoTelecomRequest(
    @Json(name = "system")
    val system: String?,
    @Json(name = "value")
    val value: String?,
    @Json(name = "use")
    val use: String?,
    @Json(name = "rank")
    val rank: Int?
)
