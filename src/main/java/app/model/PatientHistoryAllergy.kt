/*
 * An allergy history entry with substance, category and Long timestamps.
 */
package app.model

data class PatientHistoryAllergy(
    val id: String,
    val categoryName: String,
    val substance: String,
    val createdAt: Long,
    val updatedAt: Long
)
