/*
 * Holds the medical certificate text fields consultationFindings, recommendation, fitToWorkStatus
 * and fitToWorkOthers, each nullable and named the same in JSON.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteMedicalCertificateRequest(
    @Json(name = "consultationFindings") val consultationFindings: String?,
    @Json(name = "recommendation") val recommendation: String?,
    @Json(name = "fitToWorkStatus") val fitToWorkStatus: String?,
    @Json(name = "fitToWorkOthers") val fitToWorkOthers: String?
)
