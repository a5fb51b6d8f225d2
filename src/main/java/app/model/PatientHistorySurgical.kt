/*
 * One surgical history entry, with text fields and Long createdAt and updatedAt values.
 */
package app.model

data class PatientHistorySurgical(
    val id: String,
    val operationIllness: String,
    val date: String,
    val indication: String,
    val hospital: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long
)
