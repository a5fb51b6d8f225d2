package app.login.phoneverify

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyPhoneFragment

/**
 * A click listener for the "Resend" (action 0) and "Verify" buttons.
 */
class VerifyPhoneClickListener(
    private val fragment: LoginVerifyPhoneFragment,
    private val action: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Any action other than 0 verifies the entered code.
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                // Kept as the countdown's job, so a recreated view starts no second one beside it.
                viewModel.countdownJob = viewModel.viewModelScope.launch {
                    RequestCodeCoroutine(viewModel).invoke()
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // Read at click time, before launching. A null OTP becomes an empty string so
                // verification still runs; binding!! throws if the view is destroyed.
                val code = fragment.binding!!.codeTextView.otp ?: ""
                viewModel.viewModelScope.launch {
                    VerifyCodeCoroutine(viewModel, code).invoke()
                }
            }
        }
    }
}
