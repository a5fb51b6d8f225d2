/*
 * Room table of patient contact entries, where deleting the parent patient cascades to its rows.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "patient_profile_contact",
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
 * The stored columns are named type and details rather than after the properties, so raw SQL must
 * use those names.
 */
data class PatientProfileContactEntity (
    @PrimaryKey val id: String,
    val patientId: String,
    @ColumnInfo(name = "type") val typeCode: String,
    @ColumnInfo(name = "details") val contactDetails: String,
)
