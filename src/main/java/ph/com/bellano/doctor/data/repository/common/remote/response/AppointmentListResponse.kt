/*
 * Wraps the appointment array found under the "data" key of a list response.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentListResponse (
    @Json(name = "data") val data: List<AppointmentItemResponse>
)
