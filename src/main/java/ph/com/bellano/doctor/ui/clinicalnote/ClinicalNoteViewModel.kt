package ph.com.bellano.doctor.ui.clinicalnote

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import app.appointment.repo.ClinicRepository
import kotlinx.coroutines.launch
import app.common.api.FeatureFlagData
import app.appointment.detail.ClinicalNoteRefreshCoroutine

@HiltViewModel
class ClinicalNoteViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val featureFlagData: FeatureFlagData
) : ViewModel() {

    /**
     * No replay or buffer: an emit with no active collector is dropped, otherwise it waits until
     * collectors receive it.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Reloads the appointment's consultation type, which the host keeps for the finalize dialog.
     */
    /**
     * Shows the appointment on the host as it is stored, again on every change (through
     * ClinicalNoteRefreshCoroutine); suspends while the appointment is observed.
     */
    suspend fun loadAppointment(appointmentId: String) {
        ClinicalNoteRefreshCoroutine(this, appointmentId).refresh()
    }

    fun fetch(appointmentId: String) {
        viewModelScope.launch {
            events.emit(appointmentRepository.getConsultType(appointmentId))
        }
    }
}
