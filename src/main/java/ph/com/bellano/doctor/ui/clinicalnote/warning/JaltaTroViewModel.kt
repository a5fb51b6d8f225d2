package ph.com.bellano.doctor.ui.clinicalnote.warning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class JaltaTroViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel() {

    /**
     * The warning text, and the jaltatro pieces' states. There is no replay or buffer, so only
     * collectors subscribed at the moment of emit receive the warning.
     */
    val eventFlow = MutableSharedFlow<Any>()

    fun loadWarning(appointmentId: String) {
        viewModelScope.launch {
            eventFlow.emit(appointmentRepository.getJaltaTro(appointmentId))
        }
    }
}
