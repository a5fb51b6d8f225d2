package ph.com.bellano.doctor.ui.communication.call

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AuthRepository
import app.appointment.repo.ClinicRepository
import app.consultation.call.CallStatusCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import chat5.ChatMessage

@HiltViewModel
class ConsultationCallViewModel @Inject constructor(
    private val appointmentRepository: ClinicRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _messages: MutableSharedFlow<ChatMessage?> = MutableSharedFlow()

    /**
     * Set by startCollecting and never reset, so it stays true for the life of this view model
     * across activity recreation.
     */
    var started = false
    var isVideoCall = false

    fun startCollecting(appointmentId: String, isVideoCall: Boolean) {
        started = true
        this.isVideoCall = isVideoCall
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            CallStatusCollector(
                isVideoCall = isVideoCall,
                appointmentRepository = appointmentRepository,
                consultationId = appointmentId
            )
        }
    }
}
