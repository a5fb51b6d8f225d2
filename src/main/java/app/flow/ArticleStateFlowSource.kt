package app.flow

import androidx.paging.PagingData
import androidx.paging.map
import app.entity.ArticleEntity
import app.entity.AttendanceEntity
import app.entity.LeaveEntity
import app.entity.ReferralEntity
import app.entity.TaxFileEntity
import app.mapping.LeaveEntityMapper
import app.mapping.LeaveListMapper
import app.mapping.TaxFileCopier
import app.mapping.TaxFileMapper
import app.util.toLocalModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A paged flow whose rows are turned from their stored entities into the app's models as pages
 * arrive; [since] selects the mapping: 21 articles, 24 attendance, 25 tax files, 26 leaves, 27 referrals. Other
 * numbers pass the pages on unchanged.
 */
@Suppress("UNCHECKED_CAST")
class ArticleStateFlowSource<T : Any>(
    private val flow: Flow<PagingData<*>>,
    private val since: Int
) : Flow<PagingData<T>> {

    override suspend fun collect(collector: FlowCollector<PagingData<T>>) {
        flow.collect { page -> collector.emit(map(page) as PagingData<T>) }
    }

    private fun map(page: PagingData<*>): PagingData<*> = when (since) {
        21 -> (page as PagingData<ArticleEntity>).map { it.toLocalModel() }
        24 -> (page as PagingData<AttendanceEntity>).map { LeaveEntityMapper(it).map() }
        25 -> (page as PagingData<TaxFileEntity>).map { TaxFileMapper(it).map() }
        26 -> (page as PagingData<LeaveEntity>).map { LeaveListMapper(it).map() }
        27 -> (page as PagingData<ReferralEntity>).map { TaxFileCopier(it).copy() }
        else -> page
    }
}
