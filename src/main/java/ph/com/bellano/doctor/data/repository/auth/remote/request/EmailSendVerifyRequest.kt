/*
 * A request body carrying an email and a role, which defaults to "provider" when not supplied.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailSendVerifyRequest (
	@field:Json(name = "email")
	val email: String,
	@field:Json(name = "role")
	val role: String = "provider"
)
