/*
 * Emits the prefix and number as one MobileNumberViewState, then passes the delay unchanged to the
 * view model's countdown, so observers get the number first.
 */
package app.login.phoneverify

import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyViewModel

/**
 * Shows the mobile number, then starts the countdown.
 */
class ResendCodeCoroutine(
    private val viewModel: LoginVerifyViewModel,
    private val prefix: String,
    private val number: String,
    private val delay: Long,
) {

    suspend fun invoke() {
        viewModel.events.emit(MobileNumberViewState(prefix, number))
        viewModel.startCountdown(delay)
    }
}
