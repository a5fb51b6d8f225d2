/*
 * Gives the confirmation dialog a repository and an event stream with no replay, so each emit
 * reaches only collectors already subscribed.
 */
package ph.com.bellano.doctor.ui.clinicalnote.confirmation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appointment.repo.ClinicRepository

@HiltViewModel
class ElneRoViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
) : ViewModel()
{
    val events = MutableSharedFlow<Any>()
}
