/*
 * Holds the phone number parts that the dialog copies from its arguments, and the events flow the
 * dialog collects to decide whether to dismiss or show itself.
 */
package ph.com.bellano.doctor.ui.onboarding.phone

import account.AuthRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class OnboardingVerifyPhoneViewModel @Inject constructor(
    val repository: AuthRepository
) : ViewModel() {
    /**
     * Reading any of these before the dialog assigns it throws.
     */
    lateinit var mobilePrefix: String
    lateinit var mobileNumber: String
    lateinit var countryCode: String

    /**
     * No replay, so an event emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<Any>()
}
