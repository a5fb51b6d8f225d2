/*
 * Top-level wrapper whose only field is the profile read from the key spelled "patient_pofile".
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailResponse(
    @field:Json(name = "patient_pofile")
    val patientProfile: PatientAdvanceDetailProfileResponse?,
)
