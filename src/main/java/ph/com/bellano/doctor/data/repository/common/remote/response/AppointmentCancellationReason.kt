/*
 * Wraps a single nullable text field read from the JSON key text.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentCancellationReason(
    @Json(name = "text") val text: String?
)
