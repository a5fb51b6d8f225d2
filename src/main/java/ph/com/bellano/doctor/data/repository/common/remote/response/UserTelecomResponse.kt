/*
 * Holds one contact entry as a pair of optional strings, system and value.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserTelecomResponse (
    @Json(name = "system")
    val system: String?,
    @Json(name = "value")
    val value: String?
)
