/*
 * Returns a new paging source on each call. Kind 0 reads tax files, with or without a row limit,
 * and any other kind reads referrals.
 */
package app.mapping

import androidx.paging.PagingSource

class TaxReferralPagingFactory(private val limit: Int?, private val repository: ClinicRecordRepository, private val kind: Int) : () -> PagingSource<*, *>
{
    override fun invoke(): PagingSource<*, *> {
        return when (kind) {
            0 -> taxFilePagingSource()
            else -> referralPagingSource()
        }
    }

    private fun taxFilePagingSource(): PagingSource<*, *> {
        return if (limit != null) repository.database.taxFileDao().getTaxPagingSourceLimited(limit)
        else repository.database.taxFileDao().getTaxPagingSource()
    }

    private fun referralPagingSource(): PagingSource<*, *> {
        // A null limit becomes Int.MAX_VALUE because the referral query always takes a limit.
        return repository.database.referralDao().getReferralPagingSource(limit ?: Int.MAX_VALUE)
    }
}
