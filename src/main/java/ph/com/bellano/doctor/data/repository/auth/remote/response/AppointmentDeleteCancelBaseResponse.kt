/*
 * Models a response body holding one required list of appointment entries under the
 * withUpcomingAppointments key.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentDeleteCancelBaseResponse(
    @field:Json(name = "withUpcomingAppointments") val withUpcomingAppointments: List<AppointmentDeleteCancelResponse>
)
