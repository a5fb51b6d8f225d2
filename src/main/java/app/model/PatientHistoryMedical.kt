/*
 * Holds one past medical condition entry with confinement date, hospital, remarks and timestamps.
 */
package app.model

data class PatientHistoryMedical(
    val id: String,
    val condition: String,
    val confinementDate: String,
    val hospital: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long
)
