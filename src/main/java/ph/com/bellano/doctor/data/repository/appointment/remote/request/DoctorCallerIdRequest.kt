/*
 * Request body that sends callerId under the JSON key "callerID"; platform is "mobile" unless a
 * value is given.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DoctorCallerIdRequest(
    @Json(name = "callerID")
    val callerId: String,
    @Json(name = "platform")
    val platform: String = "mobile"
)
