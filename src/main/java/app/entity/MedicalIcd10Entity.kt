/*
 * Immutable ICD-10 code and description linked to an appointment by id.
 */
package app.entity

data class MedicalIcd10Entity(
    val id: String,
    val code: String,
    val description: String,
    val appointmentId: String,
)
