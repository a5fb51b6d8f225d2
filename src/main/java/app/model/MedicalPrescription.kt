/*
 * A prescription line tied to an appointment; number may be null.
 */
package app.model

data class MedicalPrescription(
    val appointmentId: String,
    var medication: String,
    var number: Int?,
    var notes: String,
    var brandName: String
)
