package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoutRequest(
    @field:Json(name = "policy_name") val policyName: String,
    @field:Json(name = "platform") val platform: String
)
