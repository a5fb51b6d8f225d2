/*
 * Immutable tax file record; only localPath may be null.
 */
package app.entity

data class TaxFileEntity(
    val id: String,
    val type: String,
    val filename: String,
    val remotePath: String,
    val localPath: String?,
    val createdAt: Long,
)
