package app.appointment.prefetch

import androidx.paging.PagingSource
import app.entity.ReferralEntity

/**
 * Room DAO for referrals made by and to the doctor. Its queries run through the implementation's adapters and callables.
 */
interface ReferralDao {
    /** Referrals, latest first, at most limit rows. */
    fun getReferralPagingSource(limit: Int): PagingSource<Int, ReferralEntity>
}
