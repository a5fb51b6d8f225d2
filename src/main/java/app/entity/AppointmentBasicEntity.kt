/*
 * Loads an appointment row together with its patient, doctor and downloadable note as one Room
 * query result.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each relation with a separate lookup by the given key, and a property stays null when
 * no row matches.
 */
data class AppointmentBasicEntity(
    @Embedded val appointment: AppointmentEntity,
    @Relation(
        parentColumn = "patientId",
        entityColumn = "id"
    ) val patient: PatientEntity?,
    @Relation(
        parentColumn = "doctorId",
        entityColumn = "id"
    ) val doctor: DoctorEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "appointmentId"
    ) val downloadable: MedicalNoteDownloadableEntity?
)
