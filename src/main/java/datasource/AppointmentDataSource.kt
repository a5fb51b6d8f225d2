package datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/**
 * Builds the paged appointment lists from a factory of Room paging sources.
 */
object AppointmentDataSource {

    /**
     * The factory is called again on every refresh, since an invalidated source cannot be reused.
     */
    @Suppress("UNCHECKED_CAST")
    fun createPager(
        config: PagingConfig,
        pagingSourceFactory: () -> PagingSource<Int, *>,
    ): Flow<PagingData<*>> =
        Pager(config, pagingSourceFactory = pagingSourceFactory as () -> PagingSource<Int, Any>).flow
}
