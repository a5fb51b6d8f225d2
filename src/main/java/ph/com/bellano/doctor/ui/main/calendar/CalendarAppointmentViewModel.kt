package ph.com.bellano.doctor.ui.main.calendar

import account.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import ph.com.bellano.doctor.data.model.Appointment

@HiltViewModel
internal class CalendarAppointmentViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * The fragment emits the selected LocalDate here. With the default of no replay, an emit while
     * nothing collects is dropped.
     */
    val sharedEvents = MutableSharedFlow<Any>()

    /**
     * The number of appointments of each day that has any, for the days the calendar shows.
     */
    var appointments = emptyList<Pair<LocalDate, Int>>()

    /**
     * Appointments are requested in pages of five.
     */
    val pagingConfig = PagingConfig(pageSize = 5)
}
