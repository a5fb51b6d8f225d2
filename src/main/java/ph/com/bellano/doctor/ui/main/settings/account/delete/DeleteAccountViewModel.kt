/*
 * Holds the account-deletion actions. Each is launched in viewModelScope, so it keeps running
 * across configuration changes and stops when the ViewModel is cleared. refresh() only signals the
 * screen through events.
 */
package ph.com.bellano.doctor.ui.main.settings.account.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.repo.ClinicRepository
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import deleteaccount.DeleteAccountRunner
import deleteaccount.DeleteAccountSessionCleaner

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val appointmentRepository: ClinicRepository,
) : ViewModel() {
    /**
     * The flow has no replay or buffer, so an emission with no active collector is dropped. The
     * payload is Unit, so only the fact that an emission happened matters.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Deletes the account; upcoming appointments come back as a warning instead.
     */
    fun deleteAccount() {
        viewModelScope.launch { DeleteAccountSessionCleaner(this@DeleteAccountViewModel).clean() }
    }

    /**
     * Cancels the listed upcoming appointments so the account can be deleted.
     */
    fun cancelAppointments(appointments: List<Any>) {
        viewModelScope.launch { DeleteAccountRunner(this@DeleteAccountViewModel, appointments).execute() }
    }

    /**
     * This does not reload any data. DeleteAccountFragment reacts to the emission by opening the
     * confirmation dialog.
     */
    fun refresh() {
        viewModelScope.launch {
            events.emit(Unit)
        }
    }
}
