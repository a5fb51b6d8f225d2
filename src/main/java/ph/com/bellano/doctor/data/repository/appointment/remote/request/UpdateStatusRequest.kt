/*
 * Holds a request body with one required status string, written by Moshi under the key "status".
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateStatusRequest(
    @Json(name = "status")
    val status: String
)
