/*
 * Loads a patient record for an appointment and publishes each result to the screen as one event
 * on a shared flow.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PatientRecordDetailsViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel() {

    val events = MutableSharedFlow<Any?>()

    fun loadRecord(appointmentId: String) {
        // If setActive returns null, getRecord is skipped and null is emitted, which still ends
        // the screen's refresh.
        viewModelScope.launch {
            // The record's note (diagnosis, orders, prescriptions) rides on the appointment.
            events.emit(appointmentRepository.setActive(appointmentId, false)?.apply { consultationResult = appointmentRepository.getRecord(appointmentId) })
        }
    }
}
