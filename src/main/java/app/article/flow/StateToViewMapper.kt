/*
 * Converts a stored medication entity into its model as a suspend mapping step. Each field,
 * including dosage, signa, quantity and both timestamps, is copied unchanged under the same name.
 */
package app.article.flow

import app.entity.PatientHistoryMedicationEntity
import app.model.PatientHistoryMedication

internal class StateToViewMapper : suspend (PatientHistoryMedicationEntity) -> PatientHistoryMedication {
    override suspend fun invoke(e: PatientHistoryMedicationEntity): PatientHistoryMedication {
        return PatientHistoryMedication(
            id = e.id,
            genericName = e.genericName,
            dosage = e.dosage,
            signa = e.signa,
            datePrescribed = e.datePrescribed,
            quantity = e.quantity,
            brandName = e.brandName,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt
        )
    }
}
