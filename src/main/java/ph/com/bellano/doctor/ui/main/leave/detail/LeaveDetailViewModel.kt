/*
 * Exposes two repositories and an event flow with no replay; the detail screen emits a loaded
 * leave into it, and only collectors subscribed at that moment receive it.
 */
package ph.com.bellano.doctor.ui.main.leave.detail

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import account.AuthRepository
import app.data.sync.DataRepository

@HiltViewModel
class LeaveDetailViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {
    val events = MutableSharedFlow<Any?>()

}
