/*
 * Carries one appointment's consultation record: notes, assessment, COVID and referral flags,
 * fit-to-work status, flags for issuing an order, prescription or certificate, a signature,
 * end-call details and timestamps.
 */
package app.entity

/**
 * Nullable Boolean and Long fields can hold null apart from false or zero, while the three isIssue
 * flags are always set.
 */
data class MedicalNoteEntity(
    val appointmentId: String,
    val note: String,
    val assessment: String,
    val patientInstruction: String,
    val followUpSchedule: Long?,
    val isCovidRelated: Boolean?,
    val isCovidInquiryConsultation: Boolean?,
    val covidAssessment: String,
    val isDohForErReferral: Boolean?,
    val isDohForSpecialistReferral: Boolean?,
    val consultationFindings: String,
    val recommendation: String,
    val fitToWorkStatus: String,
    val fitToWorkOthers: String,
    val isIssueOrder: Boolean,
    val isIssuePrescription: Boolean,
    val isIssueMedicalCertificate: Boolean,
    val signature: String?,
    val endCallReason: String?,
    val endCallNotes: String?,
    val createdAt: Long?,
    val updatedAt: Long?
)
