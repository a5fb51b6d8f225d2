/*
 * Bundles one consultation's note texts, a list of ICD entries and two nested objects for the
 * covid assessment and the referral flags. Every member is nullable, and icd10 is named icd on the
 * wire.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteConsultationRequest(
    @Json(name = "notes") val notes: String?,
    @Json(name = "assessment") val assessment: String?,
    @Json(name = "patientInstruction") val patientInstruction: String?,
    @Json(name = "followupSchedule") val followupSchedule: String?,
    @Json(name = "icd") val icd10: List<MedicalNoteConsultationIcdRequest>?,
    @Json(name = "covidAssessment") val covidAssessment: MedicalNoteConsultationCovidRequest?,
    @Json(name = "dohCovidReferral") val dohCovidReferral: MedicalNoteConsultationDohReferralRequest?
)
