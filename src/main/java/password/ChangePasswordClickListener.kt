/*
 * Handles two kinds of click on the forgotten-password change screen, chosen by the type fixed at
 * construction. Type 0 goes back through the activity's back dispatcher. Any other value hides the
 * error text and submits the token and both password fields in the view model's scope.
 */
package password

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.password.change.ChangePasswordForgottenFragment
import ph.com.bellano.doctor.ui.landing.password.change.ChangePasswordForgottenViewModel

class ChangePasswordClickListener(private val fragment: ChangePasswordForgottenFragment, private val type: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The binding must be non-null when a click arrives, or the !! throws.
                val binding = fragment.binding!!.apply {
                    errorMessageTextView.visibility = View.GONE
                }

                fragment.viewModel.apply {
                    this as ChangePasswordForgottenViewModel
                    val userId = fragment.args.token
                    val newPassword = binding.passwordEditText.text.toString()
                    val confirmPassword = binding.confirmPasswordEditText.text.toString()
                    // Launching in viewModelScope lets the submit outlive the fragment's view.
                    viewModelScope.launch {
                        ChangePasswordSubmitter(this@apply, userId, newPassword, confirmPassword).submit()
                    }
                }
            }
        }
    }

}
