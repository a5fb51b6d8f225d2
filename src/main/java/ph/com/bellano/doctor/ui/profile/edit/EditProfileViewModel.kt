package ph.com.bellano.doctor.ui.profile.edit

import androidx.lifecycle.ViewModel
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val doctorRepository: DataRepository,
) : ViewModel() {
    /**
     * Has no replay or buffer, so events emitted while nothing collects are lost.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()

}
