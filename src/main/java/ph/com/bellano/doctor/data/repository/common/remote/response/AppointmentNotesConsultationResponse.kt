/*
 * Holds the consultation section of appointment notes read from JSON: four text fields, a list of
 * ICD entries, a COVID assessment and a DOH referral. Every property is nullable, so any missing
 * key becomes null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesConsultationResponse(
    @Json(name = "notes")
    val notes: String?,
    @Json(name = "assessment")
    val assessment: String?,
    @Json(name = "patientInstruction")
    val patientInstruction: String?,
    @Json(name = "followupSchedule")
    val followupSchedule: String?,
    @Json(name = "icd")
    val icd10: List<AppointmentNotesConsultationIcdResponse>?,
    @Json(name = "covidAssessment")
    val covidAssessment: AppointmentNotesConsultationCovidResponse?,
    @Json(name = "dohCovidReferral")
    val dohCovidReferral: AppointmentNotesConsultationDohReferralResponse?
)
