/*
 * Carries the code, policy name and platform strings; Moshi maps policyName to the JSON key
 * "policy_name".
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenRequest(
    @field:Json(name = "code") val code: String,
    @field:Json(name = "policy_name") val policyName: String,
    @field:Json(name = "platform") val platform: String
)
