/*
 * Models one appointment entry whose patient, start and status are all required strings read from
 * keys of the same names.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentDeleteCancelResponse(
    @field:Json(name = "patient") val patient: String,
    @field:Json(name = "start") val start: String,
    @field:Json(name = "status") val status: String
)
