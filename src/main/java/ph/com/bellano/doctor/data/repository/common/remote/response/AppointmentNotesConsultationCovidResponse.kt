/*
 * Holds the COVID-related flags and text fields of consultation notes. Two @Json keys are spelled
 * differently from their properties, so the annotations set the wire names.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesConsultationCovidResponse (
    @Json(name = "isCovidRelated") val isCovidRelated: Boolean?,
    @Json(name = "isIquireCovidConsultation") val isInquireCovidConsultation: Boolean?,
    @Json(name = "patientInstruction") val patientInstruction: String?,
    @Json(name = "paitentsCovidAssessment") val patientCovidAssessment: String?,
)
