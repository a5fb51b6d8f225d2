/*
 * Loads a referral row together with the patient and doctor that its ids point to.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each relation is null when no matching row exists.
 */
data class ReferralDetailsEntity(
    @Embedded val referral: ReferralEntity,
    @Relation(
        parentColumn = "patientId",
        entityColumn = "id"
    ) val patient: PatientEntity?,
    @Relation(
        parentColumn = "doctorId",
        entityColumn = "id"
    ) val doctor: DoctorEntity?
)
