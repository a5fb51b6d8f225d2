/*
 * Describes one numbered prescribed medication, its brand and notes, for an appointment.
 */
package app.entity

data class MedicalPrescriptionEntity(
    val medication: String,
    val notes: String,
    val number: Int,
    val brandName: String,
    val appointmentId: String
)
