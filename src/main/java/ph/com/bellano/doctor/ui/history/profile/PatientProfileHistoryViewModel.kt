package ph.com.bellano.doctor.ui.history.profile

import account.AuthRepository
import androidx.lifecycle.ViewModel
import app.appointment.repo.ClinicRepository
import app.patient.repository.PatientRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class PatientProfileHistoryViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appointmentRepository: ClinicRepository,
    private val patientRepository: PatientRepository,
): ViewModel() {

    /**
     * Default MutableSharedFlow has no replay or buffer: emits with no collector are dropped,
     * otherwise emit suspends until collectors receive.
     */
    val events = MutableSharedFlow<Any>()

}
