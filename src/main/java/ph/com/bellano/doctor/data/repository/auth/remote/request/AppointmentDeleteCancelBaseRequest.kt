/*
 * A Moshi request body that wraps a list of appointment entries under the JSON key "appointments",
 * which its adapter requires.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentDeleteCancelBaseRequest (
	@field:Json(name = "appointments")
	val appointments: List<AppointmentDeleteCancelRequest>
)
