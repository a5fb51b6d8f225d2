/*
 * Bundles one required note with nullable order, prescription and ICD-10 lists and a nullable
 * downloadable.
 */
package app.entity

data class MedicalNoteDetailsEntity(
    val medicalNote: MedicalNoteEntity,
    val medicalOrders: List<MedicalOrderEntity>?,
    val medicalPrescriptions: List<MedicalPrescriptionEntity>?,
    val medicalIcd10s: List<MedicalIcd10Entity>?,
    val downloadable: MedicalNoteDownloadableEntity?,
)
