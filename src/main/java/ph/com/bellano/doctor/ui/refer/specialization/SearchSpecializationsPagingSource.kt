/*
 * Serves specializations in pages keyed by item offset. Each load fetches the whole specialty
 * list, filters it by keyword, and slices it from the key.
 */
package ph.com.bellano.doctor.ui.refer.specialization

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cms.CmsRepository
import app.model.Specialization

/**
 * Pages the specializations whose label contains the keyword (case-insensitive), a page per load.
 */
class SearchSpecializationsPagingSource(
    private val cmsRepository: CmsRepository,
    private val keyword: String
) : PagingSource<Int, Specialization>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Specialization> {
        return try {
            // Keys are item offsets, and the first load starts at 0.
            val page = params.key ?: 0
            val matches = cmsRepository.getSpecialtyList().filter {
                keyword.isEmpty() || it.label.contains(keyword, ignoreCase = true)
            }
            val from = page
            val items = matches.drop(from).take(params.loadSize)
            // For example, with 25 matches and loadSize 10, key 0 gives items 0 to 9 with prev
            // null and next 10. Key 20 gives 5 items with prev 10 and next null, because 20 plus 5
            // reaches 25.
            LoadResult.Page(
                data = items,
                prevKey = if (from == 0) null else maxOf(0, from - params.loadSize),
                nextKey = if (from + items.size >= matches.size) null else from + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes every refresh start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Specialization>): Int? = null
}
