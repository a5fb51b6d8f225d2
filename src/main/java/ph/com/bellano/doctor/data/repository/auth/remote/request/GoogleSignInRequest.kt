/*
 * Carries an access token and a role, which is "provider" unless the caller passes another.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GoogleSignInRequest(
    @field:Json(name = "accessToken") val accessToken: String,
    @field:Json(name = "role") val role: String = "provider"
)
