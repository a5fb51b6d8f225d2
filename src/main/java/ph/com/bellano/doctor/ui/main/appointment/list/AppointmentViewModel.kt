package ph.com.bellano.doctor.ui.main.appointment.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import repo.AppointmentRepository
import account.AuthRepository

@HiltViewModel
class AppointmentViewModel @Inject constructor(
    val appointmentRepository: AppointmentRepository,
    val authRepository: AuthRepository
) : ViewModel() {
    /**
     * The page size is 5. Prefetch distance and initial load size follow PagingConfig's defaults
     * for that size.
     */
    private val config = PagingConfig(5)

    /**
     * Each Pager is created lazily on first access, so only tabs that are shown start loading.
     * cachedIn keeps the loaded pages while the view model lives, so a recreated fragment reuses
     * them.
     */
    val todayAppointments by lazy {
        Pager(
            config = config,
            pagingSourceFactory = {
                TodayAppointmentPagingSource(appointmentRepository, authRepository)
            }
        ).flow.cachedIn(viewModelScope)
    }

    val filterAppointments by lazy {
        Pager(
            config = config,
            pagingSourceFactory = {
                FilterAppointmentPagingSource(appointmentRepository, authRepository)
            }
        ).flow.cachedIn(viewModelScope)
    }

    val pendingAppointments by lazy {
        Pager(
            config = config,
            pagingSourceFactory = {
                PendingAppointmentPagingSource(appointmentRepository, authRepository)
            }
        ).flow.cachedIn(viewModelScope)
    }

    val cancelledAppointments by lazy {
        Pager(
            config = config,
            pagingSourceFactory = {
                CancelledAppointmentPagingSource(appointmentRepository, authRepository)
            }
        ).flow.cachedIn(viewModelScope)
    }

    val pastAppointments by lazy {
        Pager(
            config = config,
            pagingSourceFactory = {
                PastAppointmentPagingSource(appointmentRepository, authRepository)
            }
        ).flow.cachedIn(viewModelScope)
    }

    val upcomingAppointments by lazy {
        Pager(
            config = config,
            pagingSourceFactory = {
                UpcomingAppointmentPagingSource(appointmentRepository, authRepository)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Event>()
}
