/*
 * Holds the appointment screen's state: four repositories, two flags and an event flow, and hands
 * itself to a set of loader classes that do the loading. On creation it starts one long-running
 * collector, and each public get or refresh method launches one loader in viewModelScope with the
 * shared exception handler. Loaders receive this view model itself, so its public members are what
 * they can reach.
 */
package ph.com.bellano.doctor.ui.main.appointment.main

import account.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment2.AdvanceModalStateLoader
import app.appointment2.AppointmentFlowLoader
import app.appointment2.AppointmentListLoader
import app.appointment2.AppointmentMainCollector
import app.appointment2.AppointmentRefreshLoader
import app.appointment2.CancelledAppointmentCountLoader
import app.appointment2.CompletedCountLoader
import app.appointment2.MissedCountLoader
import app.appointment2.PendingResultCountLoader
import app.appointment2.TotalAppointmentCountLoader
import app.appointment2.UpcomingCountLoader
import app.appointment.repo.ClinicRepository
import cms.CmsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppointmentMainViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
    val cmsRepository: CmsRepository
) : ViewModel() {

    var isInitialized = false

    /**
     * True while a refresh should not show the pull-to-refresh spinner.
     */
    var isSilentRefresh = false

    /**
     * Default MutableSharedFlow with no replay and no buffer, so emit suspends until every current
     * subscriber has taken the event, and an event emitted while nothing is subscribed is dropped.
     */
    val events = MutableSharedFlow<AppointmentEvent>()

    /**
     * Prints any uncaught throwable instead of crashing. The failed coroutine ends, and because
     * viewModelScope uses a SupervisorJob, the other running loaders are not cancelled.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    init {
        // Runs for the life of the view model and is cancelled only when viewModelScope is
        // cleared.
        viewModelScope.launch(exceptionHandler) {
            AppointmentMainCollector(this@AppointmentMainViewModel).collectState()
        }
    }

    /**
     * Returns the current user's otherUserId, asking the auth repository again on every call
     * rather than caching it.
     */
    fun getAuthUserName() = authRepository.getCurrentUser().otherUserId

    /**
     * Each call starts a fresh coroutine, so repeated calls run loaders concurrently and an
     * earlier one is never cancelled. The same holds for every method below.
     */
    fun refreshAppointmentData() {
        viewModelScope.launch(exceptionHandler) { AppointmentRefreshLoader(this@AppointmentMainViewModel).load() }
    }

    fun getAdvanceModalState() {
        viewModelScope.launch(exceptionHandler) { AdvanceModalStateLoader(this@AppointmentMainViewModel).load() }
    }

    fun getCurrentAppointmentData() {
        viewModelScope.launch(exceptionHandler) { AppointmentFlowLoader(this@AppointmentMainViewModel).load() }
    }

    fun getTabCounts() {
        viewModelScope.launch(exceptionHandler) { AppointmentListLoader(this@AppointmentMainViewModel).load() }
    }

    fun getAllAppointments() {
        viewModelScope.launch(exceptionHandler) { TotalAppointmentCountLoader(this@AppointmentMainViewModel).load() }
    }

    fun getUpcomingAppointmentCounts() {
        viewModelScope.launch(exceptionHandler) { UpcomingCountLoader(this@AppointmentMainViewModel).load() }
    }

    fun getMissedAppointmentCounts() {
        viewModelScope.launch(exceptionHandler) { MissedCountLoader(this@AppointmentMainViewModel).load() }
    }

    fun getPendingResultsCounts() {
        viewModelScope.launch(exceptionHandler) { PendingResultCountLoader(this@AppointmentMainViewModel).load() }
    }

    fun getCompletedAppointmentCounts() {
        viewModelScope.launch(exceptionHandler) { CompletedCountLoader(this@AppointmentMainViewModel).load() }
    }

    fun getCancelledAppointmentCounts() {
        viewModelScope.launch(exceptionHandler) { CancelledAppointmentCountLoader(this@AppointmentMainViewModel).load() }
    }
}
