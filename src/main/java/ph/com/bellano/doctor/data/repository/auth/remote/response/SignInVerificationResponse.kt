/*
 * Models a sign-in verification reply: a required user string plus optional resendAt and timer,
 * both of which default to null.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInVerificationResponse(
    @field:Json(name = "user") val user: String,
    @field:Json(name = "resendAt") val resendAt: String? = null,
    @field:Json(name = "timer") val timer: Long? = null
)
