/*
 * Holds the user ID, OTP and role sent for sign-in verification; role defaults to "provider" when
 * omitted.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInVerificationRequest(
    @field:Json(name = "userId") val userId: String,
    @field:Json(name = "otpNumber") val otpNumber: String,
    @field:Json(name = "role") val role: String = "provider"
)
