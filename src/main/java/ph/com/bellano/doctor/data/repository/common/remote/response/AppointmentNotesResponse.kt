/*
 * Holds an appointment notes record: its id, four nullable lists of consultations, medical
 * certificates, orders and prescriptions, three nullable issue flags, and createdAt and updatedAt
 * kept as raw strings with no date parsing. Any field may be null when the JSON leaves it out.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "consultations")
    val consultations: List<AppointmentNotesConsultationResponse>?,
    @Json(name = "medicalCertificates")
    val medicalCertificates: List<AppointmentNotesMedicalCertificateResponse>?,
    @Json(name = "orders")
    val orders: List<AppointmentNotesOrderResponse>?,
    @Json(name = "prescriptions")
    val prescriptions: List<AppointmentNotesPrescriptionResponse>?,
    @Json(name = "isIssueOrder")
    val isIssueOrder: Boolean?,
    @Json(name = "isIssuePrescription")
    val isIssuePrescription: Boolean?,
    @Json(name = "isIssueMedicalCertificate")
    val isIssueMedicalCertificate: Boolean?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?
)
