/*
 * Holds one ICD entry as a nullable id, code and description; the id travels under the JSON name
 * _id.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteConsultationIcdRequest(
    @Json(name = "_id") val id: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "description") val description: String?
)
