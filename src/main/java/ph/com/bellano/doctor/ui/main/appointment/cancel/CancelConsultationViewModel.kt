/*
 * Holds the clinic repository and the shared flow of cancel events that
 * CancelConsultationDialogFragment collects; the code here never emits to it.
 */
package ph.com.bellano.doctor.ui.main.appointment.cancel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appointment.repo.ClinicRepository

@HiltViewModel
class CancelConsultationViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel() {

    val cancelEvents = MutableSharedFlow<Any>()
}
