package ph.com.bellano.doctor.ui.communication.incoming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IncomingCallViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
) : ViewModel() {

    /**
     * No replay or buffer, so a value emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Boolean>()

    /**
     * The request's appointment once loaded; the dialog shows it through StateCollector kind 13.
     */
    val events = MutableSharedFlow<incomingstate.AppointmentLoaded>()

    fun mapSession(appointmentId: String) {
        // Emits false when the appointment loads, which the dialog ignores.
        viewModelScope.launch {
            val consultationSession = appointmentRepository.setActive(appointmentId, false)
            // The appointment's own record is read to show who is asking and for what.
            appointmentRepository.remoteDataSource.getAppointment(appointmentId)?.let {
                events.emit(incomingstate.AppointmentLoaded(it))
            }

            // Asks the dialog to close when the appointment can't be loaded
            eventFlow.emit(consultationSession == null)
        }
    }
}
