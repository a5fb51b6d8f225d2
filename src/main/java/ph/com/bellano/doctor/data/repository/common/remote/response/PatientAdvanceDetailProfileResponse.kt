/*
 * Holds a patient's detail profile as two optional parts, demographics and medical history, each
 * left null when absent from the JSON.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileResponse(
    @field:Json(name = "demographics")
    val demographics: PatientAdvanceDetailProfileDemographicResponse?,
    @field:Json(name = "medical_history")
    val history: PatientAdvanceDetailProfileHistoryResponse?,
)
