/*
 * Holds one prescribed medication entry with generic and brand names, dosage, signa, quantity,
 * prescription date and timestamps.
 */
package app.model

data class PatientHistoryMedication(
    val id: String,
    val genericName: String,
    val dosage: String,
    val signa: String,
    val datePrescribed: String,
    val quantity: Int,
    val brandName: String,
    val createdAt: Long,
    val updatedAt: Long
)
