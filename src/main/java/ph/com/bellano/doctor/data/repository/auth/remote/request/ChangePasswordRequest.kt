/*
 * A password change body in which confirmPassword travels as "cpassword" and role falls back to
 * "provider" when not given.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangePasswordRequest (
	@field:Json(name = "userId")
	val userId: String,
	@field:Json(name = "password")
	val password: String,
	@field:Json(name = "cpassword")
	val confirmPassword: String,
	@field:Json(name = "role")
	val role: String = "provider"
)
