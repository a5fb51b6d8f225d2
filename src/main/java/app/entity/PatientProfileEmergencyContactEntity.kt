/*
 * Ties each emergency contact to a patient row, and the contact is removed when that patient is
 * deleted.
 */
package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Emergency contact table related to patient_profile
 */
@Entity(
    tableName = "patient_profile_emergency_contact",
    foreignKeys = [
        ForeignKey(
            entity = PatientEntity::class,
            parentColumns = ["id"],
            childColumns = ["patientId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Only id and patientId are required, and every other field defaults to an empty string rather
 * than null.
 */
data class PatientProfileEmergencyContactEntity (
    @PrimaryKey val id: String,
    val patientId: String,
    val name: String="",
    val contactDetails: String="",
    val relationship: String="",
    val purpose: String="",
)
