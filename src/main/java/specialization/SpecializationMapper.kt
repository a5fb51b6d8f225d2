/*
 * Copies id, code, label and imagePath from the stored entity into the Specialization model.
 */
package specialization

import app.entity.SpecializationEntity
import app.model.Specialization

fun SpecializationEntity.toSpecialization(): Specialization {
    return Specialization(
        id,
        code,
        label,
        imagePath
    )
}
