/*
 * Carries a practitioner's identity fields, including a name prefix. Each is a nullable string
 * whose JSON key is fixed by its annotation, so renaming a property does not change the key it
 * maps to.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientCompletedPractitionerResponse(
    @field:Json(name = "id")
    val id: String?,
    @field:Json(name = "prefix")
    val prefix: String?,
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
)
