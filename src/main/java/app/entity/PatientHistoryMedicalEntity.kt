/*
 * Immutable past medical condition record keyed to a patient by patientId.
 */
package app.entity

/**
 * confinementDate is free text, and nothing here checks its format.
 */
data class PatientHistoryMedicalEntity(
    val id: String,
    val patientId: String,
    val condition: String,
    val confinementDate: String,
    val hospital: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long
)
