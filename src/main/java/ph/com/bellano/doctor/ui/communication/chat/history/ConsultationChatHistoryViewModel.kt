package ph.com.bellano.doctor.ui.communication.chat.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
     * No replay and no buffer: emit suspends until all current subscribers take the value.
     */
    val eventFlow = MutableSharedFlow<Any>()

    fun loadAppointment(appointmentId: String) {
        // Emits the id itself; the repository is not called here.
        viewModelScope.launch {
            eventFlow.emit(appointmentId)
        }
    }
}
