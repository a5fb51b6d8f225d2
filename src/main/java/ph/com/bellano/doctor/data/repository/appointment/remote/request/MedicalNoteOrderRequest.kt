/*
 * Request body item that carries one diagnostics order as a nullable string under the key
 * diagnosticsItem.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteOrderRequest(
        @Json(name = "diagnosticsItem") val diagnosticsItem: String?
)
