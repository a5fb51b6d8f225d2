/*
 * Room table of a patient's identifier files, where each row names a file and its path.
 */
package app.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Cascade delete removes these rows along with their patient.
 */
@Entity(
    tableName = "patient_profile_identifier",
    foreignKeys = [
        ForeignKey(
            entity = PatientEntity::class,
            parentColumns = ["id"],
            childColumns = ["patientId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class PatientProfileIdentifierEntity (
    @PrimaryKey val id: String,
    val patientId: String,
    val fileName: String,
    val filePath: String,
)
