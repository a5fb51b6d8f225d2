/*
 * Handles both buttons of the verify-email dialog and picks the work by action. An action of 0
 * resends the code, and any other value verifies the entered OTP. Both hide the keyboard first and
 * launch their coroutine in viewModelScope, not the fragment's scope.
 */
package ht

import extensions.hideKeyboard
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailDialogFragment

class VerifyEmailClickListener(
    val fragment: EditProfileVerifyEmailDialogFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                hideKeyboard(fragment.requireView())
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { ResendCodeCoroutine(viewModel = viewModel) }
            }
            else -> {
                hideKeyboard(fragment.requireView())
                val viewModel = fragment.viewModel
                // The non-null assertion throws if the binding is null when this click fires.
                val binding = fragment.binding!!
                // A null OTP is sent to verification as an empty string.
                val code = binding.codeTextView.otp ?: ""
                viewModel.viewModelScope.launch { VerifyCodeCoroutine(viewModel = viewModel, code = code) }
            }
        }
    }
}
