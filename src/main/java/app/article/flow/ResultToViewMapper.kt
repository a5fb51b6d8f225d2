/*
 * Converts a stored occupation entity into its model as a suspend mapping step. The id,
 * occupation, industry and employer are copied unchanged.
 */
package app.article.flow

import app.entity.PatientProfileOccupationEntity
import app.model.PatientProfileOccupation

internal class ResultToViewMapper : suspend (PatientProfileOccupationEntity) -> PatientProfileOccupation {
    override suspend fun invoke(e: PatientProfileOccupationEntity): PatientProfileOccupation {
        return PatientProfileOccupation(
            id = e.id,
            occupation = e.occupation,
            industry = e.industry,
            employer = e.employer
        )
    }
}
