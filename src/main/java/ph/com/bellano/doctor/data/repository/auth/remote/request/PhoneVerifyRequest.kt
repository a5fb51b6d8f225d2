/*
 * Holds a one-time code with a role defaulting to "provider"; the JSON keys match the property
 * names.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PhoneVerifyRequest(
    @Json(name = "otpNumber")
    val otpNumber: String,
    @Json(name = "role")
    val role: String = "provider"
)
