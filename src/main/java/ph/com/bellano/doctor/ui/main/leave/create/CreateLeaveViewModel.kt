/*
 * Supplies the create-leave screen with the requester's name. requesterInfoEmitter reads the
 * current user from the auth repository and emits a PopulateRequester event on eventFlow inside
 * viewModelScope.
 */
package ph.com.bellano.doctor.ui.main.leave.create

import account.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.data.sync.DataRepository

@HiltViewModel
class CreateLeaveViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {

    /**
     * With no replay or buffer, emit waits until current subscribers take the value and drops it
     * when none exist.
     */
    val eventFlow = MutableSharedFlow<Any>()

    fun requesterInfoEmitter() = viewModelScope.launch {
        // The signed-in doctor's name as the profile shows it.
        val doctor = authRepository.currentUser
        val name = doctor.displayName()
        eventFlow.emit(
            CreateLeaveEvent.PopulateRequester(
                requesterName = name
            )
        )
    }
}
