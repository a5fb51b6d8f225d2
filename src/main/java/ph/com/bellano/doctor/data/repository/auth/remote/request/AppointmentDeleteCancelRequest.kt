/*
 * One appointment entry with patient, start and status strings, all required; its JSON keys match
 * the property names.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentDeleteCancelRequest (
	@field:Json(name = "patient")
	val patient: String,
	@field:Json(name = "start")
	val start: String,
	@field:Json(name = "status")
	val status: String
)
