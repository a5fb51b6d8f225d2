/*
 * Holds a response body read by Moshi, with one non-null string taken from "url".
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginUrlResponse(
    @Json(name = "url")
    val url: String
)
