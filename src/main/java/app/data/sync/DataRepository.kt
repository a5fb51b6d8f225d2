package app.data.sync

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import app.appointment.prefetch.AttendanceDaoImpl
import app.flow.ArticleStateFlowSource
import app.mapping.ClinicRecordRepository
import app.mapping.LeavePagingFactory
import app.mapping.StatisticsPreferences
import app.mapping.TaxReferralPagingFactory
import app.model.AdvanceSubscription
import app.model.Attendance
import app.model.DoctorStatistics
import app.model.Leave
import app.model.Referral
import app.remote.doctor.DoctorRemoteDataSource
import app.mapping.toEntity
import java.time.LocalDate
import java.util.concurrent.Callable
import app.network.auth.UserEncryptedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.data.model.UploadFile

@Suppress("UNCHECKED_CAST")
class DataRepository (
    val localDataSource: ClinicRecordRepository,
    val remoteDataSource: DoctorRemoteDataSource,
    val statisticEncryptedDataManager: StatisticsPreferences,
    val userEncryptedData: UserEncryptedData? = null
) {
    /**
     * The signed-in doctor as last stored; null when no user store was given.
     */
    val doctor: User?
        get() = userEncryptedData?.loadUser()

    /**
     * The doctor's weekly slots as stored: the stored ones first, then again after every save of
     * the user (a sign-in or a refresh of auth/me).
     */
    val scheduleItems: Flow<List<Slot>>
        get() = flow {
            val store = userEncryptedData ?: return@flow
            emit(store.loadUser().appointmentSlots)
            emitAll(store.userEvents.map { it?.appointmentSlots.orEmpty() })
        }

    /**
     * The doctor's weekly slots as stored now; empty when no user store was given.
     */
    suspend fun getSchedule(): List<Slot> = userEncryptedData?.loadUser()?.appointmentSlots.orEmpty()

    /**
     * A new source of the doctor's referrals, paged from the backend.
     */
    fun getReferralHistorySource(doctorId: String): PagingSource<Int, Referral> =
        ReferralHistoryPagingSource(remoteDataSource, doctorId)

    /**
     * Returns true only when clockInOut yields a non-null result, after storing it. The DAO must
     * be an AttendanceDaoImpl. Exceptions propagate.
     */
    suspend fun syncPending(clockIn: Boolean): Boolean =
        remoteDataSource.clockInOut(clockIn)?.also { result ->
            val dao = localDataSource.database.attendanceDao() as AttendanceDaoImpl
            // Inserts the mapped attendance entity in one transaction.
            CoroutinesRoom.execute(
                dao.`__db`,
                true,
                Callable { dao.`__db`.runInTransaction(Runnable { dao.`__insertAdapterOfAttendanceEntity`.insert(result.toEntity()) }) }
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
    ): ArticleStateFlowSource<Leave> =
        ArticleStateFlowSource(
            Pager<Int, Any>(
                config = pageConfig,
                initialKey = null,
                pagingSourceFactory = LeavePagingFactory(
                    limit,
                    localDataSource,
                    status.takeUnless(String::isEmpty)
                ) as () -> PagingSource<Int, Any>
            ).flow,
            26
        )

    /**
     * Differs from pagedHistory only in the factory argument, 1 here, and the number 27.
     */
    fun pagedItems(
        pageConfig: PagingConfig,
        limit: Int?
    ): ArticleStateFlowSource<Referral> =
        ArticleStateFlowSource(
            Pager<Int, Any>(
                config = pageConfig,
                initialKey = null,
                pagingSourceFactory = TaxReferralPagingFactory(
                    limit,
                    localDataSource,
                    1
                ) as () -> PagingSource<Int, Any>
            ).flow,
            27
        )

    /**
     * Same as pagedItems, but with factory argument 0 and the number 25.
     */
    fun pagedHistory(
        pageConfig: PagingConfig,
        limit: Int?
    ): ArticleStateFlowSource<TaxFile> =
        ArticleStateFlowSource(
            Pager<Int, Any>(
                config = pageConfig,
                initialKey = null,
                pagingSourceFactory = TaxReferralPagingFactory(
                    limit,
                    localDataSource,
                    0
                ) as () -> PagingSource<Int, Any>
            ).flow,
            25
        )

    /**
     * The subscription as fetchRemote reads it, once; a failed fetch emits null.
     */
    fun getDoctor(): Flow<AdvanceSubscription?> = flow { emit(fetchRemote()) }

    /**
     * Doctors to refer to, by specialization and consultation type.
     */
    suspend fun getDoctors(specializationId: String?, consultationType: String?): List<Doctor> =
        remoteDataSource.getDoctors(specializationId, consultationType)

    /**
     * Fetches a page of leaves and stores them.
     */
    suspend fun insertRecords(page: Int, loadSize: Int = 1000) = InsertRecordsLambda(this, page, loadSize)()

    /**
     * Fetches a page of referrals and stores them.
     */
    suspend fun insertAllRecords(page: Int, loadSize: Int = 1000) = InsertAllRecordsLambda(this, page, loadSize)()

    /**
     * The stored leave with this id, or null.
     */
    suspend fun getLeaveDetail(leaveId: String): Leave? = ItemByKeyFlow(this, leaveId).item.firstOrNull()

    /**
     * The stored referral with this id, or null.
     */
    suspend fun getReferralDetail(referralId: String): Referral? = ItemByKeyFlowLambda(this, referralId).item.firstOrNull()

    /**
     * Sends the leave request; the pair holds the result and its message.
     */
    suspend fun createLeaveRequest(
        leaveType: String,
        startDate: LocalDate,
        endDate: LocalDate,
        reason: String,
        files: List<UploadFile>
    ): Pair<Boolean, String> = LeaveRequestLambda(this, leaveType, startDate, endDate, reason, files)()

    /**
     * Fetches the attendance of the days from startDate to endDate, stores it and returns it.
     */
    suspend fun getAttendance(startDate: LocalDate, endDate: LocalDate): List<Attendance> =
        SaveLeaveDaysLambda(this, startDate, endDate)()

    /**
     * The stored attendance of the seven days from selectedDate, paged.
     */
    fun getAttendanceHistory(selectedDate: LocalDate, pageConfig: PagingConfig): ArticleStateFlowSource<Attendance> =
        ArticleStateFlowSource(
            Pager<Int, Any>(
                config = pageConfig,
                initialKey = null,
                pagingSourceFactory = LeavePagingFactory(localDataSource, selectedDate, 0, selectedDate.plusDays(6)) as () -> PagingSource<Int, Any>
            ).flow,
            24
        )

    /**
     * The statistics of this month, or of all time up to the end of this month.
     */
    fun transactions(isThisMonth: Boolean): Flow<DoctorStatistics> = flow {
        val end = LocalDate.now().with(java.time.temporal.TemporalAdjusters.lastDayOfMonth()).atTime(23, 59, 59)
        val start = if (isThisMonth) LocalDate.now().withDayOfMonth(1).atStartOfDay() else LocalDate.of(1970, 1, 1).atStartOfDay()
        emit(QueryRecordsLambda(this@DataRepository, start, end)())
    }

    /**
     * The number of stored tax files, again after every change to them.
     */
    fun taxes(count: Boolean): Flow<Int?> = localDataSource.countTaxFiles()
}
