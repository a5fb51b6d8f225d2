/*
 * Room table that holds one row per appointment, keyed by its string id.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign keys are declared, so patientId and doctorId are not checked against any table;
 * completedAt and cancelledAt may be null.
 */
@Entity(tableName = "appointments")
data class AppointmentEntity(
    @PrimaryKey val id: String,
    val patientId: String,
    val doctorId: String,
    val scheduleStartAt: Long,
    val scheduleEndAt: Long,
    val completedAt: Long?,
    val cancelledAt: Long?,
    val reason: String,
    val status: String,
    val statusDescription: String,
    val patientAttended: Boolean?,
    val doctorAttended: Boolean?,
    val earnings: Double?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val encounterCompleted: String?,
    val cancellationReason: String?,
    val consultationType: String
)
