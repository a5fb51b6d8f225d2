/*
 * Backs the live chat screen and runs AppointmentLoadJob with this view model and the given id in
 * viewModelScope. The job therefore survives configuration changes and is cancelled only when the
 * view model is cleared.
 */
package ph.com.bellano.doctor.ui.communication.chat.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AuthRepository
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import consultation.chat.live.AppointmentLoadJob

@HiltViewModel
class ConsultationChatLiveViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val authRepository: AuthRepository
) : ViewModel() {

    val eventFlow = MutableSharedFlow<Any>()

    fun loadAppointmentJob(appointmentId: String) {
        viewModelScope.launch {
            AppointmentLoadJob(this@ConsultationChatLiveViewModel, appointmentId).run()
        }
    }
}
