/*
 * Sends clicks on the verify-email dialog into view-model coroutines. Each path first clears the
 * shown error, then launches in viewModelScope, so the work is not tied to the click and is
 * cancelled when the view model is cleared.
 */
package app.onboarding.email

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailDialogFragment

/** Handles the resend (action 0) and verify clicks of the verify-email dialog. */
class OnboardingVerifyEmailClickListener(
    private val fragment: OnboardingVerifyEmailDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action other than 0 is treated as verify.
        when (action) {
            0 -> {
                with(fragment) {
                    hideErrorMessage()
                    val model = viewModel
                    model.viewModelScope.launch { resendVerificationCode(model) }
                }
            }
            else -> {
                with(fragment) {
                    hideErrorMessage()
                    val model = viewModel
                    // A missing OTP is sent as an empty string instead of null.
                    val code = binding.codeTextView.otp ?: ""
                    model.viewModelScope.launch { VerifyCodeEmitter(model, code).emit() }
                }
            }
        }
    }
}
