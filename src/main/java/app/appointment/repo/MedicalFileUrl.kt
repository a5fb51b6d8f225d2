package app.appointment.repo

/**
 * A medical file's download address, name and size in bytes.
 */
data class MedicalFileUrl(val fileUrl: String, val filename: String, val filesize: Long)
