/*
 * Holds a patient's history sections as decoded from JSON; each section is an optional list stored
 * under its snake_case key.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses PatientAdvanceDetailProfileHistoryResponseJsonAdapter. A
 * missing section becomes null, not an empty list, and the hyphen in personal-social_history must
 * match exactly.
 */
@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileHistoryResponse(
    @Json(name = "allergies") val allergies: List<PatientAdvanceDetailHistoryAllergyResponse>?,
    @Json(name = "medical_history") val medical: List<PatientAdvanceDetailHistoryMedicalResponse>?,
    @Json(name = "surgical_history") val surgical: List<PatientAdvanceDetailHistorySurgicalResponse>?,
    @Json(name = "medication_history") val medication: List<PatientAdvanceDetailHistoryMedicationResponse>?,
    @Json(name = "immunization_history") val immunization: List<PatientAdvanceDetailHistoryImmunizationResponse>?,
    @Json(name = "family_history") val family: List<PatientAdvanceDetailHistoryFamilyResponse>?,
    @Json(name = "personal-social_history") val personalSocial: List<PatientAdvanceDetailHistoryPersonalSocialResponse>?,
) {

}
