/*
 * Holds two required token strings and an optional role that defaults to an empty string.
 */
package ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokenResponse(
    val token: String,
    val refreshToken: String,
    val role: String? = ""
)
