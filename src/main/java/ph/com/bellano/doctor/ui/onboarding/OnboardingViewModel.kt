/*
 * Holds the repositories the onboarding flow needs and a shared events flow that carries submitted
 * registrations in and registration outcomes out.
 */
package ph.com.bellano.doctor.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding2.OnboardingRegistration
import app.onboarding2.RegisterUserCoroutine
import kotlinx.coroutines.launch
import account.AuthRepository
import app.data.sync.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
) : ViewModel() {

    /**
     * Typed Any and without replay, so values emitted while nothing collects are lost.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Saves the registration, as a draft or for review; the outcome arrives on events.
     */
    fun registerUser(registration: OnboardingRegistration, isDraft: Boolean = false) {
        // isDraft defaults to false, so callers that omit it save the registration for review.
        viewModelScope.launch {
            RegisterUserCoroutine(this@OnboardingViewModel, registration, isDraft).execute()
        }
    }

}
