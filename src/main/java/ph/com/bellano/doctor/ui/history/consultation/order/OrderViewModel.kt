/*
 * Turns the repository's observed appointment into AppointmentLoaded events that the order dialog
 * collects.
 */
package ph.com.bellano.doctor.ui.history.consultation.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.appointment.repo.ClinicRepository
import javax.inject.Inject

@HiltViewModel
class OrderViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
) : ViewModel() {

    /**
     * Shared with no replay, so only collectors already subscribed receive an event.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Null appointments are skipped, and each call starts its own collection that lasts until the
     * view model is cleared.
     */
    fun loadAppointment(appointmentId: String) = viewModelScope.launch {
        appointmentRepository.observeAppointment(appointmentId).filterNotNull().collectLatest {
            events.emit(AppointmentLoaded(appointment = it))
        }
    }
}
