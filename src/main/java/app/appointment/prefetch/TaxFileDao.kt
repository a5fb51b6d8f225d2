package app.appointment.prefetch

import androidx.paging.PagingSource
import app.entity.TaxFileEntity

/**
 * Room DAO for the doctor's tax files. Its queries run through the implementation's adapters and callables.
 */
interface TaxFileDao {
    /** Tax files, latest first. */
    fun getTaxPagingSource(): PagingSource<Int, TaxFileEntity>

    /** As getTaxPagingSource, at most limit rows. */
    fun getTaxPagingSourceLimited(limit: Int): PagingSource<Int, TaxFileEntity>
}
