/*
 * Room table of a patient's occupation details, deleted along with the parent patient.
 */
package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "patient_profile_occupation",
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
 * Occupation, industry and employer default to empty strings, so a row needs only id and
 * patientId.
 */
data class PatientProfileOccupationEntity (
    @PrimaryKey val id: String,
    val patientId: String,
    val occupation: String="",
    val industry: String="",
    val employer: String="",
)
