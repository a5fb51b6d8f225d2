package app.login.phoneverify

import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyViewModel

/**
 * Requests a verification code for the view model's mobile number.
 */
class RequestCodeCoroutine(
    private val viewModel: LoginVerifyViewModel,
) {

    suspend fun invoke() {
        viewModel.events.emit(VerifyPhoneViewState.REQUESTING_CODE)
        val repository = viewModel.authRepository
        val result = repository.signIn(viewModel.prefix!!, viewModel.number!!, viewModel.countryCode!!)
        // Loading is hidden before branching, so both outcomes leave it off.
        viewModel.events.emit(VerifyPhoneViewState.HIDE_LOADING)
        // An empty user id means no code was sent.
        if (result.userId.isNotEmpty()) {
            // Returning here keeps the resend reset below to the failure path.
            viewModel.startCountdown(result.remainingTimeToResend)
            return
        }
        // No code was sent: clear the countdown and allow another request.
        viewModel.events.emit(CountdownTimerViewState(0L))
        viewModel.events.emit(ResendCodeViewState(true))
    }
}
