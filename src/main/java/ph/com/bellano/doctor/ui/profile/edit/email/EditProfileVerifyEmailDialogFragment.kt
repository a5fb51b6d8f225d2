/*
 * Shows a dialog where the user enters a one-time code to confirm an email address. On view
 * creation it stores the email from the arguments in the view model and starts the submit and
 * resend coroutines. It also wires the resend link, the continue button and the code field to
 * start more of them in viewModelScope. A single collector, bound to the view's lifecycle, reads
 * the view model's untyped event flow, maps its states and ticks onto the local Event types and
 * applies each one to the views. On a verified state it runs retryAction and closes.
 */
package ph.com.bellano.doctor.ui.profile.edit.email

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ht.CodeUnverifiedViewState
import ht.EditEmailCountdownTick
import ht.ResendCodeCoroutine
import ht.ResendCodeErrorViewState
import ht.SubmitEmailCoroutine
import ht.VerifyCodeCoroutine
import ht.VerifyEmailState
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogEditProfileVerifyEmailBinding

class EditProfileVerifyEmailDialogFragment :
    BaseDialogFragment(R.layout.dialog_edit_profile_verify_email) {

    /**
     * Bound in onViewCreated; the event handlers use safe calls, while the click handlers and
     * hideErrorMessage assert it is non-null.
     */
    var binding: DialogEditProfileVerifyEmailBinding? = null

    val viewModel by viewModels<EditProfileVerifyEmailViewModel>()

    /**
     * Set by the caller and run just before the dialog dismisses itself on a verified state.
     */
    var retryAction: (() -> Unit)? = null

    companion object {
        val TAG: String = EditProfileVerifyEmailDialogFragment::class.java.simpleName
    }

    sealed class Event {
        object Dismiss : Event()
        object ShowSubmitProgress : Event()
        object HideSubmitProgress : Event()
        object ClearCode : Event()
        /**
         * A null message leaves the error text empty but still marks the code field as failed.
         */
        data class ShowErrorMessage(val errorMessage: String? = null) : Event()
        /**
         * Carries the already formatted label, so a tick of 30 gives "30s".
         */
        data class ShowResendProgress(val countdown: String) : Event()
        object HideResendProgress : Event()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Full width and content height; the transparent background leaves only the layout's
            // own drawing visible.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogEditProfileVerifyEmailBinding.bind(view)

        binding!!.resendCodeTextView.setOnClickListener {
            hideErrorMessage()
            // Launched in viewModelScope rather than the view's scope, so it keeps running if the
            // dialog's view goes away first.
            getViewModel().viewModelScope.launch {
                ResendCodeCoroutine(getViewModel())
            }
        }

        binding!!.continueButton.setOnClickListener {
            hideErrorMessage()
            // A null code from the field is sent as an empty string.
            val enteredOTP = binding!!.codeTextView.otp.orEmpty()
            getViewModel().viewModelScope.launch {
                VerifyCodeCoroutine(getViewModel(), enteredOTP)
            }
        }

        binding!!.codeTextView.otpListener = object : OTPListener {
            override fun onInteractionListener() {
                hideErrorMessage()
            }

            // Fires once every box is filled, so verification starts without the continue button;
            // both paths launch the same coroutine.
            override fun onOTPComplete(otp: String) {
                hideErrorMessage()
                getViewModel().viewModelScope.launch {
                    VerifyCodeCoroutine(getViewModel(), otp)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().eventFlow.collect { value ->
                // The request pieces' states are shown through the dialog's own events.
                val event = when (value) {
                    is EditEmailCountdownTick ->
                        if (value.countdown > 0L) Event.ShowResendProgress("${value.countdown}s") else Event.HideResendProgress
                    // Either request in flight disables the continue button until LOADED arrives.
                    VerifyEmailState.VERIFYING_CODE, VerifyEmailState.RESENDING_CODE -> Event.ShowSubmitProgress
                    VerifyEmailState.LOADED -> Event.HideSubmitProgress
                    VerifyEmailState.VERIFIED -> Event.Dismiss
                    is CodeUnverifiedViewState -> Event.ShowErrorMessage(value.message)
                    is ResendCodeErrorViewState -> Event.ShowErrorMessage(value.message)
                    else -> value
                }
                // Unmapped values arrive here unchanged; unless one is already an Event, no branch
                // matches and it is ignored. This is also the only way Event.ClearCode can arrive.
                when (event) {
                    is Event.Dismiss -> {
                        // The verified email is handed back to the form before closing.
                        retryAction?.invoke()
                        dismiss()
                    }

                    is Event.HideSubmitProgress -> {
                        binding?.continueButton?.isEnabled = true
                    }

                    is Event.ShowSubmitProgress -> {
                        binding?.continueButton?.isEnabled = false
                    }

                    is Event.ClearCode -> {
                        binding?.codeTextView?.otp = ""
                    }

                    is Event.HideResendProgress -> {
                        // Reached once a tick is 0 or below: the link text, the primary colour and
                        // clickability all come back together.
                        binding?.resendCodeTextView?.text =
                            getString(R.string.text_resend_code)
                        binding?.resendCodeTextView?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary
                            )
                        )
                        binding?.resendCodeTextView?.isClickable = true
                    }

                    is Event.ShowResendProgress -> {
                        // While counting down, the link shows only the seconds left, in the
                        // default text colour, and ignores taps.
                        binding?.resendCodeTextView?.text = event.countdown
                        binding?.resendCodeTextView?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_default
                            )
                        )
                        binding?.resendCodeTextView?.isClickable = false
                    }

                    is Event.ShowErrorMessage -> {
                        binding?.errorMessageTextView?.text = event.errorMessage
                        binding?.errorMessageTextView?.visibility = View.VISIBLE
                        binding?.codeTextView?.showError()
                    }
                }
            }
        }

        // A missing argument and a null bundle both yield an empty email.
        val email = arguments?.getString("EXTRA_EMAIL", "") ?: ""
        // Assigned before either coroutine below is launched, because the lateinit property throws
        // if it is read earlier.
        getViewModel().email = email

        getViewModel().viewModelScope.launch {
            // Submit and resend are launched separately, so neither waits for the other to finish.
            SubmitEmailCoroutine(getViewModel(), email)
        }

        getViewModel().viewModelScope.launch {
            ResendCodeCoroutine(getViewModel())
        }
    }

    fun hideErrorMessage() {
        // Only this call hides the message; each error makes it visible again, and every user
        // action above calls this first.
        binding!!.errorMessageTextView.visibility = View.GONE
    }

    // Named apart on the JVM from the viewModel property's own getter.
    @JvmName("requireViewModel")
    fun getViewModel() = viewModel
}
