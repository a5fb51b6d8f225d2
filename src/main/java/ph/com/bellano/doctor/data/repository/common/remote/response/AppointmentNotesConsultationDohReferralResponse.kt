/*
 * Carries two nullable referral flags, one for ER and one for specialist referral, each read from
 * a JSON key of the same name; a missing key gives null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesConsultationDohReferralResponse(
    @Json(name = "isPatientForErReferral")
    val isPatientForErReferral: Boolean?,
    @Json(name = "isPatientForSpecialistReferral")
    val isPatientForSpecialistReferral: Boolean?
)
