package app.data.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Referral
import app.remote.doctor.DoctorRemoteDataSource

/**
 * Pages the referrals the doctor made, newest first, straight from the backend (referrals/list,
 * pages from 1). The backend answers for the signed-in doctor, whose id this source is built for.
 */
class ReferralHistoryPagingSource(
    private val remoteDataSource: DoctorRemoteDataSource,
    val doctorId: String
) : PagingSource<Int, Referral>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Referral> {
        return try {
            // The key is the offset of the first item; the backend page is derived from it.
            val offset = params.key ?: 0
            val page = offset / params.loadSize + 1
            val items = remoteDataSource.getReferrals(page, params.loadSize)
            LoadResult.Page(
                data = items,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                // A short page is the last one.
                nextKey = if (items.size < params.loadSize) null else offset + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Referral>): Int? = null
}
