/*
 * Converts a stored personal and social history entity into its model as a suspend mapping step.
 * Every field, including the smoking, alcohol, drugs and timestamp values, is copied unchanged
 * under the same name.
 */
package app.article.flow

import app.entity.PatientHistoryPersonalSocialEntity
import app.model.PatientHistoryPersonalSocial

internal class EditStateMapper : suspend (PatientHistoryPersonalSocialEntity) -> PatientHistoryPersonalSocial {
    override suspend fun invoke(e: PatientHistoryPersonalSocialEntity): PatientHistoryPersonalSocial {
        // The timestamps are passed through as stored, so the model keeps the entity's creation
        // and update times.
        return PatientHistoryPersonalSocial(
            id = e.id,
            isSmoker = e.isSmoker,
            sticksDay = e.sticksDay,
            yearsOfSmoking = e.yearsOfSmoking,
            alcohol = e.alcohol,
            drugs = e.drugs,
            diet = e.diet,
            physicalActivity = e.physicalActivity,
            remarks = e.remarks,
            createdAt = e.createdAt,
            updatedAt = e.updatedAt
        )
    }
}
