package app.mapping

import app.entity.ReferralEntity
import app.model.Referral

class TaxFileCopier(private val source: ReferralEntity)
{
    fun copy(): Referral {
        // This copies a referral field by field; the argument order must match Referral's
        // constructor.
        return Referral(
            source.id,
            source.remarks,
            source.link,
            source.file1,
            source.file4,
            source.otherFile,
            source.signature,
            source.body,
            source.created_at,
            source.updated_at,
            source.status,
            source.category,
            source.notes,
            source.attachment
        )
    }
}
