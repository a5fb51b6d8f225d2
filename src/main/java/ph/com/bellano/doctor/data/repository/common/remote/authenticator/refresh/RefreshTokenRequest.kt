/*
 * Request body with three required strings; Moshi writes the first two under the snake_case keys
 * refresh_token and policy_name.
 */
package ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokenRequest(
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "policy_name") val policyName: String,
    @Json(name = "platform") val platform: String
)
