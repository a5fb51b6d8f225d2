/*
 * Holds the value of the JSON key "appointment" as a nullable AppointmentDetailsResponse.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentSingleResponse(
  @Json(name = "appointment")
  val appointment: AppointmentDetailsResponse?,
)
