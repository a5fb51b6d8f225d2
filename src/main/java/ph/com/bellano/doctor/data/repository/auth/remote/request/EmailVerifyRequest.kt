/*
 * Body sending otpNumber as a string, with role defaulting to "provider" when omitted.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailVerifyRequest(
    @Json(name = "otpNumber")
    val otpNumber: String,
    @Json(name = "role")
    val role: String = "provider"
)
