/*
 * Shows a dialog that asks for the code sent to a phone number and calls back once that code is
 * accepted. The view model's send step and the button handlers all emit into one shared event
 * flow. A single collector tied to the view lifecycle turns each event into a toast, an error
 * line, a countdown or a dismissal. The phone details come from the fragment arguments and are
 * stored in the view model before the first send, which runs only on a fresh start.
 */
package ph.com.bellano.doctor.ui.profile.edit.phone

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogEditProfileVerifyPhoneBinding

class EditProfileVerifyPhoneDialogFragment : BaseDialogFragment(R.layout.dialog_edit_profile_verify_phone) {

    /**
     * Assigned in onViewCreated, so any use before that point throws.
     */
    lateinit var binding: DialogEditProfileVerifyPhoneBinding
    val viewModel: EditProfileVerifyPhoneViewModel by viewModels()
    /**
     * Runs just before dismissal after a code is accepted; it is a plain field, so the caller sets
     * it on the instance it shows.
     */
    var callback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Full width with a transparent window background, so only the layout's own drawing is
            // visible.
            it.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogEditProfileVerifyPhoneBinding.bind(view)

        binding.resendCodeTextView.setOnClickListener {
            hideErrorMessage()
            // Launched in the view model scope, so the send and its countdown go on across a view
            // rebuild; sendCode stays suspended for the whole countdown.
            viewModel.viewModelScope.launch {
                viewModel.sendCode()
            }
        }

        binding.continueButton.setOnClickListener {
            hideErrorMessage()
            viewModel.viewModelScope.launch {
                // An unfilled code box is sent as an empty string.
                val response = viewModel.repository.verifyEmailCode(binding.codeTextView.otp.orEmpty())
                // Only an accepted code closes the dialog.
                viewModel.events.emit(if (response.status) VerifyEvent.CodeVerified else VerifyEvent.CodeWrong(response.message))
            }
        }

        binding.codeTextView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                hideErrorMessage()
            }

            override fun onOTPComplete(otp: String) {
                // Verification starts from the continue button.
            }
        })

        // The flow keeps no replay, so events emitted while no view is collecting are never seen
        // here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .collect { event ->
                    when (event) {
                        is VerifyEvent.CodeSent -> activity?.let {
                            Toast.makeText(it, R.string.forgot_password_change_password_new_code_successfully_sent, Toast.LENGTH_SHORT).show()
                        }
                        is VerifyEvent.CodeVerified -> {
                            callback?.invoke()
                            dismiss()
                        }
                        is VerifyEvent.CodeNotSent -> binding.errorMessageTextView.run {
                            visibility = VISIBLE
                            text = event.error
                        }
                        is VerifyEvent.CodeWrong -> binding.errorMessageTextView.run {
                            visibility = VISIBLE
                            text = event.error
                        }
                        is VerifyEvent.Count -> binding.countDownTextView.run {
                            // Count carries milliseconds: 0 ends the countdown, re-enabling resend
                            // and hiding the timer, while 5000 keeps resend disabled and shows the
                            // text followed by 5.
                            if (event.timeLeft == 0) {
                                binding.resendCodeTextView.isEnabled = true
                                this.isVisible = false
                            } else {
                                binding.resendCodeTextView.isEnabled = false
                                val seconds = event.timeLeft / 1000
                                val resendCode = getString(R.string.had_not_recieved_the_code_yet)
                                this.visibility = VISIBLE
                                this.text = "${resendCode} ${seconds}"
                            }
                        }
                    }
                }
        }

        // A missing argument becomes an empty string, which is then passed to the repository as
        // is.
        val prefix = arguments?.getString("EXTRA_MOBILE_PREFIX", "").orEmpty()
        val number = arguments?.getString("EXTRA_MOBILE_NUMBER", "").orEmpty()
        val countryCode = arguments?.getString("EXTRA_COUNTRY_CODE", "").orEmpty()

        // Store the phone being verified, send the first code and start the resend countdown.
        viewModel.apply {
            // Set on every creation, including after a rotation, so the values are in place before
            // any send reads them.
            this.prefix = prefix
            this.number = number
            this.countryCode = countryCode
            // The resend countdown follows the send's answer.
            if (savedInstanceState == null) viewModelScope.launch { sendCode() }
        }
    }

    private fun hideErrorMessage() {
        binding.errorMessageTextView.visibility = GONE
    }

    companion object {
        const val TAG = "EditProfileVerifyPhoneDialogFragment"
    }
}
