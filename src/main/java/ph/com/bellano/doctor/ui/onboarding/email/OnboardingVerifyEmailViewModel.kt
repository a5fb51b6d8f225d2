/*
 * Holds the verify-email dialog's email, its shared event stream and the injected auth repository.
 */
package ph.com.bellano.doctor.ui.onboarding.email

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

import account.AuthRepository

@HiltViewModel
class OnboardingVerifyEmailViewModel @Inject constructor(
    val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var email: String

    val events = MutableSharedFlow<Any>()
}
