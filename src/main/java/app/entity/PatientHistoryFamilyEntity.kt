/*
 * Records a family relationship, condition and remarks for a patient, with required timestamps.
 */
package app.entity

data class PatientHistoryFamilyEntity(
    val id: String,
    val patientId: String,
    val relationshipName: String,
    val condition: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long
)
