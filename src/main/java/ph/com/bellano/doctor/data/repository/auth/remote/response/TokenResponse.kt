/*
 * Holds the token, refresh token and role from an auth response; all three are required non-null
 * strings.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenResponse(
    @Json(name = "token")
    val token: String,

    @Json(name = "refreshToken")
    val refreshToken: String,

    @Json(name = "role")
    val role: String,
)
