/*
 * Holds an email and a role for a JSON request body; role defaults to "provider".
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForgotPasswordRequest(
    @field:Json(name = "email") val email: String,
    @field:Json(name = "role") val role: String = "provider"
)
