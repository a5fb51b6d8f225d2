/*
 * Holds one medical-history entry decoded by Moshi from a JSON object: a condition with its
 * confinement date, hospital and remarks.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailHistoryMedicalResponse(
    @Json(name = "id")
    val id: String?,

    @Json(name = "condition")
    val condition: String?,

    @Json(name = "confinement_date")
    val confinementDate: String?,

    @Json(name = "hospital")
    val hospital: String?,

    @Json(name = "remarks")
    val remarks: String?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "updated_at")
    val updatedAt: String?
)
