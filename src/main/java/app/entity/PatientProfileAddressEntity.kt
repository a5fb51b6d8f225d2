/*
 * Immutable patient address record linked through patientId.
 */
package app.entity

/**
 * Every field is a String, and unlike the history records it has no createdAt or updatedAt.
 */
data class PatientProfileAddressEntity(
    val id: String,
    val patientId: String,
    val typeCode: String,
    val countryCode: String,
    val countryName: String,
    val province: String,
    val region: String,
    val city: String,
    val barangay: String,
    val zipCode: String
)
