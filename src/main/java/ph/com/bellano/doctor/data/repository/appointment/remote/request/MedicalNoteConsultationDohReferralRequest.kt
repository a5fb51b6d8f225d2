/*
 * Holds the two nullable referral flags sent as the dohCovidReferral object of a consultation
 * request; either flag may be absent.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteConsultationDohReferralRequest(
    @Json(name = "isPatientForErReferral") val isPatientForErReferral: Boolean?,
    @Json(name = "isPatientForSpecialistReferral") val isPatientForSpecialistReferral: Boolean?
)
