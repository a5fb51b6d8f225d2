/*
 * Holds a phone number and its prefix plus a role defaulting to "provider"; the JSON keys match
 * the property names.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PhoneSendVerifyRequest(
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "phoneNumberPrefix")
    val phoneNumberPrefix: String,
    @Json(name = "role")
    val role: String = "provider"
)
