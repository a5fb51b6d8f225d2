/*
 * Holds the Hilt-injected auth repository and an event flow for the email signup screen; with no
 * replay, events emitted while nothing collects are lost.
 */
package ph.com.bellano.doctor.ui.landing.signup.signup

import account.AuthRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class SignupEmailViewModel @Inject constructor(
    val authRepository: AuthRepository
):ViewModel() {

    val eventFlow = MutableSharedFlow<Any>()
}
