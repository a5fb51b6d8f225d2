package app.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Appointment together with its patient, doctor, medical note, downloadable,
 * medical orders, prescriptions, attached files and Azure communication data
 */
data class AppointmentDetailsEntity(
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
    ) val medicalNote: MedicalNoteEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "appointmentId"
    ) val downloadable: MedicalNoteDownloadableEntity?,
    @Relation(
        entity = MedicalOrderEntity::class,
        parentColumn = "id",
        entityColumn = "appointmentId"
    ) val medicalOrders: List<MedicalOrderEntity>?,
    @Relation(
        entity = MedicalPrescriptionEntity::class,
        parentColumn = "id",
        entityColumn = "appointmentId"
    ) val medicalPrescriptions: List<MedicalPrescriptionEntity>?,
    @Relation(
        entity = MedicalFileEntity::class,
        parentColumn = "id",
        entityColumn = "appointmentId"
    ) val medicalAttachedFiles: List<MedicalFileEntity>?,
    @Relation(
        entity = AzureCommunicationEntity::class,
        parentColumn = "id",
        entityColumn = "appointmentId"
    ) val azureCommunication: AzureCommunicationEntity?
)
