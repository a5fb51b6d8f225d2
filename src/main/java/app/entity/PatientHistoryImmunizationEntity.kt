/*
 * Immutable immunization record tied to a patient through patientId.
 */
package app.entity

/**
 * nextDoseOn stays plain text, unlike the Long createdAt and updatedAt fields.
 */
data class PatientHistoryImmunizationEntity(
    val id: String,
    val patientId: String,
    val vaccine: String,
    val brandName: String,
    val series: String,
    val siteGiven: String,
    val route: String,
    val nextDoseOn: String,
    val createdAt: Long,
    val updatedAt: Long
)
