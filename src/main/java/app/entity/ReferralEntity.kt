/*
 * Immutable referral record holding ids and display names for the referred doctor and the patient,
 * status text, and Long creation and update values; every field is non-null.
 */
package app.entity

data class ReferralEntity(
    val id: String,
    val type: String,
    val referredDoctorId: String,
    val referredDoctorName: String,
    val referredToSpecialty: String,
    val patientId: String,
    val patientName: String,
    val patientImage: String,
    val status: String,
    val pertinentInformation: String,
    val reasonForReferral: String,
    val chiefComplaint: String,
    val createdAt: Long,
    val updatedAt: Long,
)
