/*
 * Pairs an order name with the appointment it belongs to.
 */
package app.entity

data class MedicalOrderEntity(
    val name: String,
    val appointmentId: String
)
