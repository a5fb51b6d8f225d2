/*
 * Medical note request body: lists of consultations, medical certificates, orders and
 * prescriptions, a signature, end reason and end notes, plus the isSendEdocs flag and three
 * isIssue flags. Every property is nullable except isAutoSave, a plain Boolean that defaults to
 * true when the caller or the JSON omits it.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNoteRequest(
        @Json(name = "consultations") val consultations: List<MedicalNoteConsultationRequest>?,
        @Json(name = "medicalcertificates") val medicalCertificates: List<MedicalNoteMedicalCertificateRequest>?,
        @Json(name = "orders") val orders: List<MedicalNoteOrderRequest>?,
        @Json(name = "prescriptions") val prescriptions: List<MedicalNotePrescriptionRequest>?,
        @Json(name = "signature") val signature: String?,
        @Json(name = "isSendEdocs") val isSendEdocs: Boolean?,
        @Json(name = "endReason") val endReason: String?,
        @Json(name = "endNotes") val endNotes: String?,
        @Json(name = "isIssueOrder") val isIssueOrder: Boolean?,
        @Json(name = "isIssuePrescription") val isIssuePrescription: Boolean?,
        @Json(name = "isIssueMedicalCertificate") val isIssueMedicalCertificate: Boolean?,
        @Json(name = "isAutoSave") val isAutoSave: Boolean = true
)
