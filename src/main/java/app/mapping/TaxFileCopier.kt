/*
 * Builds a Referral from a ReferralEntity by passing each entity field in the order the Referral
 * constructor takes them, so any added or reordered field must change on both sides.
 */
package app.mapping

import app.entity.ReferralEntity
import app.model.Referral

class TaxFileCopier(private val source: ReferralEntity)
{
    fun copy(): Referral {
        return Referral(
            source.id,
            source.type,
            source.referredDoctorId,
            source.referredDoctorName,
            source.referredToSpecialty,
            source.patientId,
            source.patientName,
            source.patientImage,
            source.status,
            source.pertinentInformation,
            source.reasonForReferral,
            source.chiefComplaint,
            source.createdAt,
            source.updatedAt
        )
    }
}
