/*
 * Loads an appointment through the clinic repository and turns its success or failure result into
 * an AppointmentFlowState. That state is emitted on a shared flow, which the note dialog collects.
 */
package ph.com.bellano.doctor.ui.history.consultation.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.appointment.repo.ClinicRepository

@HiltViewModel
class ConsultationNoteViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel() {

    private val _appointmentFlow = MutableSharedFlow<AppointmentFlowState>()
    val appointmentFlow
        get() = _appointmentFlow

    /** The dialog states the app.di.dialog pieces send (AppointmentLoader). */
    val eventFlow = MutableSharedFlow<Any>()

    /**
     * Each call launches a coroutine in the view model scope and returns its Job. The flow has no
     * replay, so the result reaches only collectors already subscribed.
     */
    fun loadAppointment(appointmentId: String) = viewModelScope.launch {
        when (val result = appointmentRepository.getAppointmentByDoctorAndPatient(appointmentId)) {
            is Ar.Failure -> {
                // The failure message becomes a String through toString(), and the dialog shows it
                // unchanged.
                _appointmentFlow.emit(
                    AppointmentFlowState.AppointmentFailure(result.message.toString())
                )
            }
            is Ar.Success -> {
                _appointmentFlow.emit(
                    AppointmentFlowState.AppointmentSuccess(
                        result.data
                    )
                )
            }
        }
    }
}
