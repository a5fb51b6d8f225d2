/*
 * Handles the dialog's buttons by clearing any shown error, then launching resendCode or
 * verifyCode in the view model's scope.
 */
package ct

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneDialogFragment

// action 0 resends the code, any other action verifies the entered code
class VerifyPhoneClickListener(
    private val fragment: OnboardingVerifyPhoneDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.hideErrorMessage()
                val viewModel = fragment.viewModel
                // Launching in viewModelScope ties the request and countdown to the view model's
                // lifetime, not the click.
                viewModel.viewModelScope.launch {
                    viewModel.resendCode()
                }
            }
            else -> {
                fragment.hideErrorMessage()
                val viewModel = fragment.viewModel
                // This throws if the fragment's binding is already null. A null otp is sent as an
                // empty code.
                val code = fragment.binding!!.codeTextView.otp ?: ""
                viewModel.viewModelScope.launch {
                    viewModel.verifyCode(code)
                }
            }
        }
    }
}
