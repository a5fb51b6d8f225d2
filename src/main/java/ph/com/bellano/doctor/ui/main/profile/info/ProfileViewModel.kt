/*
 * Supplies the profile screen's data. Most loaders launch a viewModelScope coroutine that
 * emitAll's a repository flow into one untyped shared flow, so collectors must filter by type.
 * Leave, referral and tax lists come as paging flows cached in viewModelScope. A second set of
 * suspend loaders fills typed flows instead, and the caller has to run them in its own coroutine.
 */
package ph.com.bellano.doctor.ui.main.profile.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.sync.StatisticSyncFlow
import app.model.DoctorStatistics
import ph.com.bellano.doctor.data.model.TaxFile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import account.AuthRepository
import app.data.sync.DataRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {

    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the value and
     * drops it when there are none.
     */
    val sharedEvents = MutableSharedFlow<Any?>()

    /**
     * The paging configs are used with a page size of 1 for the leave and referral previews and 4
     * for the tax history.
     */
    val largePagingConfig = PagingConfig(pageSize = 4)
    private val smallPagingConfig = PagingConfig(pageSize = 1)

    init {
        // This coroutine forwards this month's transactions into sharedEvents for as long as the
        // source flow runs or the view model lives.
        viewModelScope.launch {
            sharedEvents.emitAll(
                doctorRepository.transactions(isThisMonth = true)
            )
        }
    }

    fun pagedItems() = run {
        // Each call emits the two one-time events and returns a new cached pager, so two calls
        // make two separate pagers.
        viewModelScope.launch {
            sharedEvents.emit(ProfileOneTimeEvent.RefreshPrivileges)
            sharedEvents.emit(ProfileOneTimeEvent.LoadPrivileges)
        }
        doctorRepository.pagedByStatus("", smallPagingConfig, 1).cachedIn(viewModelScope)
    }

    fun pagedHistory() = run {
        viewModelScope.launch {
            sharedEvents.emit(ProfileOneTimeEvent.RefreshData)
            sharedEvents.emit(ProfileOneTimeEvent.LoadData)
        }
        doctorRepository.pagedItems(smallPagingConfig, 1).cachedIn(viewModelScope)
    }

    /**
     * The refreshing and non-refreshing calls each emit into the same flow, so a collector may
     * receive more than one statistics value.
     */
    fun refreshPrivileges() {
        // Each call creates its own StatisticSyncFlow and coroutine; earlier ones keep running
        // until their flow completes.
        viewModelScope.launch {
            sharedEvents.emitAll(
                StatisticSyncFlow(doctorRepository).statistics
            )
        }
    }

    fun loadPrivileges() {
        viewModelScope.launch {
            sharedEvents.emitAll(
                StatisticSyncFlow(doctorRepository).statistics.take(1)
            )
        }
    }

    fun fetchTaxListCount() {
        viewModelScope.launch {
            // Count values go into sharedEvents unchanged, so a collector sees them only if it
            // accepts their type.
            sharedEvents.emitAll(doctorRepository.taxes(count = true))
        }
    }

    sealed class Event {
        class GetTaxDetailResult(val result: TaxFile) : Event()
        class TaxFileCount(val totalCount: Int) : Event()
    }

    /**
     * The dashboard's one-time events; no replay, so an event sent while nothing collects is lost.
     */
    val profileFlow = MutableSharedFlow<Event>()

    /**
     * The latest statistics: the cached ones first, then the remote ones once stored.
     */
    val profileData = MutableSharedFlow<DoctorStatistics>(replay = 1)

    val taxFileCountFlow = MutableStateFlow(0)

    /**
     * The first read calls pagedItems(), with its event emissions; later reads reuse that same
     * flow.
     */
    val dataLeaveFlow by lazy { pagedItems() }

    val dataReferralFlow by lazy { pagedHistory() }

    val dataTaxFlow by lazy {
        doctorRepository.pagedHistory(largePagingConfig, 4).cachedIn(viewModelScope)
    }

    /**
     * Reloads the signed-in doctor and their privileges.
     */
    suspend fun loadProfile() {
        // refreshData finishes before the privilege reload starts, but refreshPrivileges returns
        // without waiting for its statistics.
        authRepository.refreshData()
        refreshPrivileges()
    }

    suspend fun loadStatistics() {
        // This suspends for as long as the statistics flow keeps producing; replay 1 hands the
        // latest value to late subscribers.
        StatisticSyncFlow(doctorRepository).statistics.collect { profileData.emit(it) }
    }

    suspend fun loadTaxFileCount() {
        doctorRepository.taxes(count = true).collect {
            // The cast throws ClassCastException if the flow yields anything but an Int.
            val count = it as Int
            taxFileCountFlow.value = count
            // The state flow keeps the latest count for later readers, while this event reaches
            // only collectors subscribed at the time.
            profileFlow.emit(Event.TaxFileCount(count))
        }
    }
}
