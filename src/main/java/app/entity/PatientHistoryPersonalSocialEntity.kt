/*
 * Immutable personal and social history record for one patient, linked by patientId.
 */
package app.entity

/**
 * sticksDay and yearsOfSmoking are plain Ints whatever isSmoker holds, and nothing ties them
 * together.
 */
data class PatientHistoryPersonalSocialEntity(
    val id: String,
    val patientId: String,
    val isSmoker: Boolean,
    val sticksDay: Int,
    val yearsOfSmoking: Int,
    val alcohol: String,
    val drugs: String,
    val diet: String,
    val physicalActivity: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long
)
