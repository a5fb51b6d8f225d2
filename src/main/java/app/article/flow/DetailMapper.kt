/*
 * Converts a stored surgical-history entity into its model as a suspend mapping step. Every field
 * is copied under the same name, with no conversion, checks or defaults.
 */
package app.article.flow

import app.entity.PatientHistorySurgicalEntity
import app.model.PatientHistorySurgical

internal class DetailMapper : suspend (PatientHistorySurgicalEntity) -> PatientHistorySurgical {
    override suspend fun invoke(e: PatientHistorySurgicalEntity): PatientHistorySurgical {
        // A field added to one class but not the other has to be added to this mapping by hand.
        return PatientHistorySurgical(
            id = e.id,
            operationIllness = e.operationIllness,
            date = e.date,
            indication = e.indication,
            hospital = e.hospital,
            remarks = e.remarks,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt
        )
    }
}
