/*
 * Wraps the payload in a single required string sent under the key encode.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteEncodeRequest(
    @Json(name = "encode") val consultations: String
)
