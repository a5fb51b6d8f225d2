/*
 * A family history entry with relationship, condition, remarks and Long timestamps.
 */
package app.model

data class PatientHistoryFamily(
    val id: String,
    val relationshipName: String,
    val condition: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long
)
