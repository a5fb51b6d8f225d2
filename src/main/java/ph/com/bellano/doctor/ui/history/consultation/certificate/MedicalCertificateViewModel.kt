/*
 * Loads an appointment through the clinic repository and emits the result unchanged on a shared
 * flow that the certificate dialog collects. The flow keeps no replay, so only collectors
 * subscribed at emit time see a result.
 */
package ph.com.bellano.doctor.ui.history.consultation.certificate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.appointment.repo.ClinicRepository
import ph.com.bellano.doctor.ui.history.consultation.note.Ar
import ph.com.bellano.doctor.ui.history.consultation.note.UiText
import ph.com.bellano.doctor.data.model.Appointment

@HiltViewModel
class MedicalCertificateViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel() {
    private val _certificateFlow = MutableSharedFlow<Ar<Appointment, UiText>>()
    val certificateFlow
        get() = _certificateFlow

    /** The dialog states the app.ui.flows pieces send (AppointmentLoadCoroutine). */
    val eventFlow = MutableSharedFlow<Any>()

    /**
     * Each call launches a new coroutine in the view model scope and returns its Job. The emit
     * suspends until current collectors take the value.
     */
    fun loadAppointment(appointmentId: String) = viewModelScope.launch {
        val data = appointmentRepository.getAppointmentByDoctorAndPatient(appointmentId)

        _certificateFlow.emit(data)

    }
}
