package ph.com.bellano.doctor.ui.main.calendar

import account.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import ph.com.bellano.doctor.data.model.Appointment

@HiltViewModel
internal class CalendarAppointmentViewModel @Inject constructor(
    private val appointmentRepository: ClinicRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * The fragment emits the selected LocalDate here. With the default of no replay, an emit while
     * nothing collects is dropped.
     */
    val sharedEvents = MutableSharedFlow<Any>()

    var appointments = emptyList<Appointment>()

    /**
     * Appointments are requested in pages of five.
     */
    val pagingConfig = PagingConfig(pageSize = 5)
}
