/*
 * Copies the timestamps, id, category name and substance of an allergy entity into a new
 * PatientHistoryAllergy model, field by field.
 */
package app.article.flow

import app.entity.PatientHistoryAllergyEntity
import app.model.PatientHistoryAllergy

class ProfileSummaryMapper {
    fun map(summary: PatientHistoryAllergyEntity): PatientHistoryAllergy {
        return PatientHistoryAllergy(
            createdAt = summary.createdAt,
            updatedAt = summary.updatedAt,
            id = summary.id,
            categoryName = summary.categoryName,
            substance = summary.substance
        )
    }
}
