package ph.com.bellano.doctor.ui.main.appointment.list

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appointment.repo.ClinicRepository
import appointment.AppointmentPagerLazyInitializer
import account.AuthRepository

@HiltViewModel
class AppointmentViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val authRepository: AuthRepository
) : ViewModel() {
    /**
     * The page size is 5. Prefetch distance and initial load size follow PagingConfig's defaults
     * for that size.
     */
    val pagingConfig = PagingConfig(5)

    /**
     * One paging flow per home tab, in the order of AppointmentTabType: all, upcoming, missed,
     * pending result, completed, cancelled. Each is built on first access, so only tabs that are
     * shown start loading.
     */
    val pagingFlow1 = lazy(AppointmentPagerLazyInitializer(this, 0))

    val pagingFlow2 = lazy(AppointmentPagerLazyInitializer(this, 5))

    val pagingFlow3 = lazy(AppointmentPagerLazyInitializer(this, 3))

    val pagingFlow4 = lazy(AppointmentPagerLazyInitializer(this, 4))

    val pagingFlow5 = lazy(AppointmentPagerLazyInitializer(this, 2))

    val pagingFlow6 = lazy(AppointmentPagerLazyInitializer(this, 1))

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Event>()
}
