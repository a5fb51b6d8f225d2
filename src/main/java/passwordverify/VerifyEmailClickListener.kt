/*
 * Handles clicks on the verify-email screen. Type 0 triggers the activity's back dispatch. Any
 * other type hides the error text, submits the typed email and reports progress and outcome as
 * events on the view model's stream.
 */
package passwordverify

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.password.verify.ForgotPasswordVerifyEmailFragment

class VerifyEmailClickListener(val fragment: ForgotPasswordVerifyEmailFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> with(fragment) {
                binding!!.errorMessageTextView.visibility = View.GONE
                val model = viewModel
                // The email is read before launching, so edits made after the click don't change
                // the submitted email.
                val email = binding!!.emailEditText.text.toString()
                // Loading is shown while the request runs, then the result is published
                model.viewModelScope.launch {
                    model.events.emit(ForgotPasswordStatus.ShowLoading)
                    // This runs in viewModelScope, so the request continues after the click
                    // returns and stops when the view model is cleared.
                    val (success, message) = model.authRepository.forgotPassword(email)
                    model.events.emit(ForgotPasswordStatus.HideLoading)
                    if (success) {
                        model.events.emit(ForgotPasswordStatus.Success)
                    } else {
                        model.events.emit(ForgotPasswordFailedState(message))
                    }
                }
            }
        }
    }

}
