/*
 * Keeps the history screen's state across configuration changes and runs ChatAppointmentLoader
 * with this view model and the given id in viewModelScope.
 */
package ph.com.bellano.doctor.ui.communication.chat.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chathistory.ChatAppointmentLoader
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ConsultationChatHistoryViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
) : ViewModel() {

    /**
     * Has no replay, so a value reaches only the collectors subscribed when it is emitted.
     */
    val eventFlow = MutableSharedFlow<Any>()

    fun loadAppointment(appointmentId: String) {
        // Shows the appointment's patient between the loading states.
        viewModelScope.launch {
            ChatAppointmentLoader(this@ConsultationChatHistoryViewModel, appointmentId)()
        }
    }
}
