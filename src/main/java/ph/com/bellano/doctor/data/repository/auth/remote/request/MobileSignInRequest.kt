/*
 * Holds a phone number, its prefix and a country, plus a role that defaults to "provider" when
 * omitted; the JSON keys match the property names.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MobileSignInRequest(
    @Json(name = "phoneNumberPrefix")
    val phoneNumberPrefix: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "role")
    val role: String = "provider"
)
