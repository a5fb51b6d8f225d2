package app.signup.verify

import android.view.View
import account.AuthVerificationFlowResponse
import account.ChangePasswordLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.signup.verify.SignupVerifyEmailFragment

/**
 * action 0 goes back, 1 resends the verification request, and any other value submits the OTP.
 */
class SignupVerifyEmailClickListener(
    private val fragment: SignupVerifyEmailFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // back button
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // resend
            1 -> {
                fragment.hideErrorMessage()

                // send the verification request again and start the count down
                val viewModel = fragment.viewModel
                // viewModelScope outlives the fragment's view, so the request finishes even after
                // leaving the screen. Kept as the countdown's job, so a recreated view starts no
                // second one beside it.
                viewModel.countdownJob = viewModel.viewModelScope.launch {
                    viewModel.eventFlow.emit(VerifyEmailEvent.RequestStarted)
                    val authRepository = viewModel.authRepository
                    // A response of any other type throws ClassCastException inside this
                    // coroutine, after RequestStarted was emitted.
                    val verFlow = authRepository.signIn(
                        ChangePasswordLambda(
                            authRepository,
                            viewModel.email,
                            viewModel.password,
                            viewModel.password
                        )
                    ) as AuthVerificationFlowResponse
                    val userId = verFlow.userId
                    val retTime = verFlow.remainingTimeToResend
                    // Emitted before branching so loading ends whether or not a countdown starts.
                    viewModel.eventFlow.emit(VerifyEmailEvent.RequestFinished)
                    when {
                        // A non-empty userId starts the countdown from remainingTimeToResend;
                        // otherwise a zero countdown and loading state true are emitted.
                        userId.isNotEmpty() -> {
                            viewModel.startCountdown(retTime)
                        }
                        else -> {
                            viewModel.eventFlow.emit(CountdownStartedEvent(0L))
                            viewModel.eventFlow.emit(LoadingStateEvent(true))
                        }
                    }
                }
            }
            else -> {
                // hide keyboard and clear focus on text fields
                fragment.hideErrorMessage()

                // send otp code
                val viewModel = fragment.viewModel
                // binding!! throws if the view is gone; a null OTP is sent as an empty string.
                val otp = fragment.binding!!.codeTextView.getOtp() ?: ""
                viewModel.viewModelScope.launch {
                    viewModel.sendVerificationEmailJob(otp)
                }
            }
        }
    }

}
