/*
 * Envelope whose "data" key holds a list of completed appointments. The list itself may be null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientCompletedAppointmentBaseResponse (
  @field:Json(name = "data")
  val data: List<PatientCompletedAppointmentResponse>?,
)
