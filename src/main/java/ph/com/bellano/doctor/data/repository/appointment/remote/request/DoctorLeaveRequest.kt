/*
 * Request body carrying a single required "action" string.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DoctorLeaveRequest(
    @Json(name = "action")
    val action: String
)
