/*
 * Immutable surgical history record linked to a patient through patientId.
 */
package app.entity

/**
 * date is unvalidated text, unlike the Long timestamps.
 */
data class PatientHistorySurgicalEntity(
    val id: String,
    val patientId: String,
    val operationIllness: String,
    val date: String,
    val indication: String,
    val hospital: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long
)
