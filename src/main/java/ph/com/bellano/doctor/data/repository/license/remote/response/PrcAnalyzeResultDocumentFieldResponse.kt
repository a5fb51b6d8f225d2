/*
 * Groups seven extracted document entries, each under a capitalised JSON name and each a wrapper
 * around one optional string; any entry the JSON omits stays null.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrcAnalyzeResultDocumentFieldResponse(
    @field:Json(name = "FirstName") val firstName: PrcAnalyzeResultDocumentFieldValueResponse?,
    @field:Json(name = "MiddleName") val middleName: PrcAnalyzeResultDocumentFieldValueResponse?,
    @field:Json(name = "LastName") val lastName: PrcAnalyzeResultDocumentFieldValueResponse?,
    @field:Json(name = "RegistrationNumber") val registrationNumber: PrcAnalyzeResultDocumentFieldValueResponse?,
    @field:Json(name = "Profession") val profession: PrcAnalyzeResultDocumentFieldValueResponse?,
    @field:Json(name = "ValidUntil") val validUntil: PrcAnalyzeResultDocumentFieldValueResponse?,
    @field:Json(name = "RegistrationDate") val registrationDate: PrcAnalyzeResultDocumentFieldValueResponse?,
)
