/*
 * Models a JSON object whose "appointment" key holds one nullable on-call item, read and written
 * by AppointmentOnCallResponseJsonAdapter.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentOnCallResponse(
  @Json(name = "appointment")
  val appointment: AppointmentOnCallItemResponse?,
)
