/*
 * Supplies the finalize dialog with the clinic repository and a replay-free event stream that the
 * dialog collects and its record loader emits into.
 */
package ph.com.bellano.doctor.ui.clinicalnote.finalize

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appointment.repo.ClinicRepository

@HiltViewModel
class FinalizeConsultationViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel()
{
    val events = MutableSharedFlow<Any>()
}
