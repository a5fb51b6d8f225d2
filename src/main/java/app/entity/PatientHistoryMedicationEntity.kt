/*
 * Immutable prescribed-medication record linked to a patient by patientId.
 */
package app.entity

/**
 * quantity is the only Int field; datePrescribed is plain text.
 */
data class PatientHistoryMedicationEntity(
    val id: String,
    val patientId: String,
    val genericName: String,
    val dosage: String,
    val signa: String,
    val datePrescribed: String,
    val quantity: Int,
    val brandName: String,
    val createdAt: Long,
    val updatedAt: Long
)
