/*
 * Immutable patient emergency contact; every field is a non-null String.
 */
package app.model

data class PatientProfileEmergencyContact(
    val id: String,
    val name: String,
    val contactDetails: String,
    val relationship: String,
    val purpose: String
)
