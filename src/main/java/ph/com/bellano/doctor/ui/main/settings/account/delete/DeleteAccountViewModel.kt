package ph.com.bellano.doctor.ui.main.settings.account.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.repo.ClinicRepository
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val appointmentRepository: ClinicRepository,
) : ViewModel() {
    /**
     * There is no replay or buffer, so emit waits for the current collectors, and an event sent
     * with no collector is dropped.
     */
    val events = MutableSharedFlow<Any>()

    fun refresh() {
        // emit suspends, so it runs in viewModelScope.
        viewModelScope.launch {
            events.emit(Unit)
        }
    }
}
