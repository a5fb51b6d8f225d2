package app.data.sync

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.CoroutinesRoom
import app.appointment.prefetch.AttendanceDaoImpl
import app.database.DatabaseCallable
import app.flow.ArticleStateFlowSource
import app.mapping.ClinicRecordRepository
import app.mapping.LeavePagingFactory
import app.mapping.StatisticsPreferences
import app.mapping.TaxReferralPagingFactory
import app.model.AdvanceSubscription
import app.remote.doctor.DoctorRemoteDataSource
import app.util.toEntity

class DataRepository (
    val localDataSource: ClinicRecordRepository,
    val remoteDataSource: DoctorRemoteDataSource,
    val statisticEncryptedDataManager: StatisticsPreferences
) {
    /**
     * Returns true only when clockInOut yields a non-null result, after storing it. The DAO must
     * be an AttendanceDaoImpl. Exceptions propagate.
     */
    suspend fun syncPending(clockIn: Boolean): Boolean =
        remoteDataSource.clockInOut(clockIn)?.also { result ->
            val dao = localDataSource.database.attendanceDao() as AttendanceDaoImpl
            // Inserts the mapped attendance entity in one transaction.
            CoroutinesRoom.execute(
                dao.database,
                true,
                DatabaseCallable(dao, result.toEntity(), 25)
            )
        } != null

    /**
     * Any Exception is swallowed and becomes null.
     */
    suspend fun fetchRemote(): AdvanceSubscription? =
        try {
            remoteDataSource.getAdvanceSubscription()
        } catch (exception: Exception) {
            null
        }

    /**
     * On success the message is empty. On failure it is the exception message, or empty when that
     * is null.
     */
    suspend fun sendStatus(active: Boolean): Pair<Boolean, String> =
        try {
            remoteDataSource.setActive(
                active
            ) to ""
        } catch (exception: Exception) {
            false to (exception.message ?: "")
        }

    /**
     * An empty status reaches LeavePagingFactory as null, not "". Paging starts at the first page.
     */
    fun pagedByStatus(
        status: String,
        pageConfig: PagingConfig,
        limit: Int?
    ): ArticleStateFlowSource =
        ArticleStateFlowSource(
            Pager(
                config = pageConfig,
                initialKey = null,
                pagingSourceFactory = LeavePagingFactory(
                    limit,
                    localDataSource,
                    status.takeUnless(String::isEmpty)
                )
            ).flow,
            26
        )

    /**
     * Differs from pagedHistory only in the factory argument, 1 here, and the number 27.
     */
    fun pagedItems(
        pageConfig: PagingConfig,
        limit: Int?
    ): ArticleStateFlowSource =
        ArticleStateFlowSource(
            Pager(
                config = pageConfig,
                initialKey = null,
                pagingSourceFactory = TaxReferralPagingFactory(
                    limit,
                    localDataSource,
                    1
                )
            ).flow,
            27
        )

    /**
     * Same as pagedItems, but with factory argument 0 and the number 25.
     */
    fun pagedHistory(
        pageConfig: PagingConfig,
        limit: Int?
    ): ArticleStateFlowSource =
        ArticleStateFlowSource(
            Pager(
                config = pageConfig,
                initialKey = null,
                pagingSourceFactory = TaxReferralPagingFactory(
                    limit,
                    localDataSource,
                    0
                )
            ).flow,
            25
        )
}
