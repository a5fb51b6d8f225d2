/*
 * Groups an appointment's document strings; any of them may be null.
 */
package app.model

data class MedicalNoteDownloadable(
    val appointmentId: String,
    val medicalCertificate: String?,
    val clinicalNotes: String?,
    val prescription: String?,
    val order: String?
)
