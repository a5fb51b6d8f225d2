/*
 * Holds an appointment's certificate, clinical notes, prescription and order as nullable strings.
 */
package app.entity

data class MedicalNoteDownloadableEntity(
    val appointmentId: String,
    val medicalCertificate: String?,
    val clinicalNotes: String?,
    val prescription: String?,
    val order: String?
)
