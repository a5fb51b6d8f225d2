/*
 * Request body with two strings, action and reason, both of which must be present and non-null
 * when parsed from JSON.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DoctorArriveRequest(
    @Json(name = "action")
    val action: String,
    @Json(name = "reason")
    val reason: String,
)
