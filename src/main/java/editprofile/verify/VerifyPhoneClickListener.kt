/*
 * Handles clicks in the phone verification dialog: action 0 starts the resend countdown and any
 * other value submits the entered code. Both paths hide the keyboard first and launch the work in
 * the view model's scope, so it is not tied to the click handler.
 */
package editprofile.verify

import extensions.hideKeyboard
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneDialogFragment

class VerifyPhoneClickListener(
    private val fragment: EditProfileVerifyPhoneDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                hideKeyboard(fragment.requireView())
                val model = fragment.viewModel
                model.viewModelScope.launch {
                    ResendCountdownJob(model).run()
                }
            }

            else -> {
                hideKeyboard(fragment.requireView())
                val model = fragment.viewModel
                // A null OTP becomes an empty string, so the verify job always gets a value even
                // when no code was typed.
                val otp = fragment.binding.codeTextView.otp.orEmpty()
                model.viewModelScope.launch {
                    VerifyCodeJob(model, otp).run()
                }
            }
        }
    }
}
