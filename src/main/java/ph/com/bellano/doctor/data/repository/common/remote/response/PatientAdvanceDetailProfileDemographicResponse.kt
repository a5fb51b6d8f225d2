/*
 * Pairs a patient's personal info with a list of addresses. Both are nullable, so a response
 * lacking either key still parses.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileDemographicResponse(
    @Json(name = "personal_info")
    val personal: PatientAdvanceDetailProfilePersonalResponse?,
    @Json(name = "patient_address")
    val patientAddress: List<PatientAdvanceDetailProfileAddressResponse>?,

)
