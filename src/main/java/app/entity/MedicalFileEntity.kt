/*
 * Immutable medical file record; downloadId and downloadLocalPath may be null, while both byte
 * counts are always set.
 */
package app.entity

data class MedicalFileEntity(
    val id: String,
    val appointmentId: String,
    val type: String,
    val filename: String,
    val remotePath: String,
    val downloadId: Long?,
    val downloadBytes: Long,
    val downloadBytesTotal: Long,
    val downloadLocalPath: String?,
)
