package app.model

/**
 * Where a patient's file is downloaded from, with the name to save it under and its size in bytes.
 */
data class MedicalFileUrl(
    val fileUrl: String,
    val filename: String,
    val filesize: Long
)
