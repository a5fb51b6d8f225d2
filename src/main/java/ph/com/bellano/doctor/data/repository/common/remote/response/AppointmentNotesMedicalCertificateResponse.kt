/*
 * Holds the medical-certificate findings, recommendation and fit-to-work fields as nullable
 * strings, each read from a JSON key of the same name, so a missing key leaves that property null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesMedicalCertificateResponse(
    @Json(name = "consultationFindings")
    val consultationFindings: String?,
    @Json(name = "recommendation")
    val recommendation: String?,
    @Json(name = "fitToWorkStatus")
    val fitToWorkStatus: String?,
    @Json(name = "fitToWorkOthers")
    val fitToWorkOthers: String?
)
