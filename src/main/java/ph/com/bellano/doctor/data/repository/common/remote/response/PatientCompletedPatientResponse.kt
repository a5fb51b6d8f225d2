/*
 * Carries a patient's identity fields parsed from JSON. Every field is a nullable string,
 * birthDate included, so no date format is checked when parsing.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientCompletedPatientResponse(
    @field:Json(name = "id")
    val id: String?,
    @field:Json(name = "firstName")
    val firstName: String?,
    @field:Json(name = "middleName")
    val middleName: String?,
    @field:Json(name = "lastName")
    val lastName: String?,
    @field:Json(name = "gender")
    val gender: String?,
    @field:Json(name = "birthDate")
    val birthDate: String?,
    @field:Json(name = "prcLicenseNumber")
    val prcLicenseNumber: String?,
)
