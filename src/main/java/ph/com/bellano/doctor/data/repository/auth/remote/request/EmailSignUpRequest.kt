/*
 * Sign-up request body; confirmPassword travels under the JSON key "cpassword", and role defaults
 * to "provider" when omitted.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailSignUpRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "cpassword")
    val confirmPassword: String,
    @Json(name = "role")
    val role: String = "provider"
)
