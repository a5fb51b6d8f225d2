package ph.com.bellano.doctor.ui.onboarding

import androidx.lifecycle.ViewModel
import account.AuthRepository
import app.data.sync.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val doctorRepository: DataRepository,
) : ViewModel() {

    /**
     * No replay or buffer, so an emit with no collector is dropped. Otherwise emit waits for
     * collectors.
     */
    val events = MutableSharedFlow<Any>()

}
