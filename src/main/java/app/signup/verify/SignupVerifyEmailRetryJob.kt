/*
 * Shows a message through the view model's event flow, then starts its countdown from delayMillis,
 * so collectors get the message first.
 */
package app.signup.verify

import ph.com.bellano.doctor.ui.landing.signup.verify.SignupVerifyEmailViewModel

class SignupVerifyEmailRetryJob(
    private val viewModel: SignupVerifyEmailViewModel,
    private val message: String,
    private val delayMillis: Long
) {

    suspend fun run() {
        viewModel.eventFlow.emit(EmailViewState(message))
        viewModel.startCountdown(delayMillis)
    }

}
