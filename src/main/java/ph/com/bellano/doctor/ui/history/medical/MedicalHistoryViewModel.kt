package ph.com.bellano.doctor.ui.history.medical

import androidx.lifecycle.ViewModel
import account.AuthRepository
import app.appointment.repo.ClinicRepository
import app.patient.repository.PatientRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class MedicalHistoryViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appointmentRepository: ClinicRepository,
    private val patientRepository: PatientRepository
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val _eventFlow = MutableSharedFlow<MedicalHistoryViewModelEvent>()

}
