/*
 * Records one allergy substance and its category for a patient, with timestamps.
 */
package app.entity

data class PatientHistoryAllergyEntity(
    val id: String,
    val patientId: String,
    val categoryName: String,
    val substance: String,
    val createdAt: Long,
    val updatedAt: Long
)
