/*
 * Request body of three nullable fields, each sent under the JSON key in its @Json annotation
 * rather than under its Kotlin name.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteConsultationCovidRequest(
    @Json(name = "isCovidRelated")
    val isCovidRelated: Boolean?,
    @Json(name = "isIquireCovidConsultation")
    val isInquireCovidConsultation: Boolean?,
    @Json(name = "paitentsCovidAssessment")
    val patientCovidAssessment: String?

)
