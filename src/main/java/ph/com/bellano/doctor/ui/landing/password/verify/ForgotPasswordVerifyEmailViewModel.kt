/*
 * Provides the email-verification screen with the auth repository and an events flow.
 */
package ph.com.bellano.doctor.ui.landing.password.verify

import androidx.lifecycle.ViewModel

import account.AuthRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class ForgotPasswordVerifyEmailViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {
    
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    val events: MutableSharedFlow<Any> = MutableSharedFlow()
    
}
