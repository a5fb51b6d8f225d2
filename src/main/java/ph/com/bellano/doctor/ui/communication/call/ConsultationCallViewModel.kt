package ph.com.bellano.doctor.ui.communication.call

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AuthRepository
import app.appointment.repo.ClinicRepository
import app.consultation.call.AgreementCollector
import app.consultation.call.CallStatusCollector
import app.consultation.call.CallViewState
import app.coroutine.NetworkUtils
import callscreen.ArriveFailed
import callscreen.CallScreenState
import callscreen.CallStarted
import callscreen.EndCall
import callscreen.HideLoading
import callscreen.Loading
import callscreen.OpenChat
import callscreen.OpenClinicalNote
import callscreen.OpenPatientFiles
import dagger.hilt.android.lifecycle.HiltViewModel
import io.getstream.chat.android.client.ChatClient
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import chat5.ChatMessage

@HiltViewModel
class ConsultationCallViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val authRepository: AuthRepository,
) : ViewModel() {

    private val _messages: MutableSharedFlow<ChatMessage?> = MutableSharedFlow()

    /**
     * Collected by the call screen through StateCollector kind 10.
     */
    val callEvents: MutableSharedFlow<CallScreenState> = MutableSharedFlow()

    val viewState: MutableSharedFlow<CallViewState> = MutableSharedFlow()

    /**
     * Set once the doctor has left the appointment on the backend.
     */
    var isCallCompleted = false

    /**
     * Whether leaving the appointment was accepted, so the encounter is over and the completed
     * screen can follow.
     */
    var isEncounterDone = false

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
                viewModel = this@ConsultationCallViewModel,
                appointmentId = appointmentId
            ).collect()
        }
    }

    /**
     * Marks the doctor as arrived in the appointment and, when the backend accepts, hands the
     * appointment (with its call token) to the screen to start the call.
     */
    fun getAgreement(appointmentId: String) {
        viewModelScope.launch {
            callEvents.emit(Loading)
            val appointment = NetworkUtils.runOrNull {
                appointmentRepository.remoteDataSource.getAppointment(appointmentId)
            }
            val arrived = appointment != null && NetworkUtils.runOrDefault({
                appointmentRepository.remoteDataSource.markDoctorArrive(
                    appointmentId,
                    appointment.scheduleStartAt.toString(),
                    appointment.scheduleEndAt.toString()
                )
            }, false)
            callEvents.emit(HideLoading)
            callEvents.emit(if (arrived) CallStarted(appointment!!) else ArriveFailed)
        }
    }

    /**
     * Leaves the appointment on the backend, then tells the screen to hang up. A leave that fails
     * still ends the call, with the encounter left open.
     */
    fun endCall(appointmentId: String, fromNotification: Boolean = false) {
        viewModelScope.launch {
            callEvents.emit(Loading)
            isEncounterDone = NetworkUtils.runOrDefault({
                appointmentRepository.remoteDataSource.markDoctorLeave(appointmentId)
            }, false)
            isCallCompleted = true
            callEvents.emit(EndCall)
        }
    }

    fun openChat(appointmentId: String) {
        viewModelScope.launch { callEvents.emit(OpenChat) }
    }

    fun downloadMedicalRecord(appointmentId: String) {
        viewModelScope.launch { callEvents.emit(OpenPatientFiles) }
    }

    fun exportPrescription(appointmentId: String) {
        viewModelScope.launch { callEvents.emit(OpenClinicalNote) }
    }

    fun getAppointmentIntake(appointmentId: String) {
        viewModelScope.launch { callEvents.emit(OpenClinicalNote) }
    }

    /**
     * Ends a chat consultation: the doctor leaves the appointment on the backend. onSuccess runs
     * when the backend accepts, onError with the reason otherwise.
     */
    fun endConversation(appointmentId: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            var message = ""
            val left = NetworkUtils.runOrFallback({
                appointmentRepository.remoteDataSource.markDoctorLeave(appointmentId).takeIf { it }
            }, { message = it; null }) ?: false
            isCallCompleted = left
            isEncounterDone = left
            if (left) onSuccess() else onError(message.ifEmpty { "The consultation could not be ended." })
        }
    }

    /**
     * Deletes the chat's channel (cid "type:id"); callback runs once the channel is gone or was
     * already deleted.
     */
    suspend fun deleteChannelById(cid: String, callback: () -> Unit) {
        ChatClient.instance().channel(cid).delete().execute()
        callback()
    }

    /**
     * Checks whether the patient has signed the consultation's agreement and reports it on
     * viewState.
     */
    fun listenIfPatientCheckAgreement(appointmentId: String) {
        viewModelScope.launch { AgreementCollector(this@ConsultationCallViewModel, appointmentId).collect() }
    }
}
