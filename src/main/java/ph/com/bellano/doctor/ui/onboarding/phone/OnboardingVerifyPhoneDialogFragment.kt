/*
 * A dialog for entering a phone verification code. It copies the mobile prefix, number and country
 * code from its arguments into the view model, then starts verification and a resend in the view
 * model's scope. It watches the view model's events flow: a VERIFIED event runs onDismissCallback
 * and closes the dialog, and any other event shows the root view. The binding is set only in
 * onViewCreated, so hideErrorMessage must not run before then.
 */
package ph.com.bellano.doctor.ui.onboarding.phone

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ct.PhoneVerifyState
import ct.VerifyPhoneClickListener
import ct.observeViewState
import ct.resendCode
import ct.startVerification
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogOnboardingVerifyPhoneBinding

class OnboardingVerifyPhoneDialogFragment : BaseDialogFragment(R.layout.dialog_onboarding_verify_phone)  {
    var binding: DialogOnboardingVerifyPhoneBinding? = null
    val viewModel by viewModels<OnboardingVerifyPhoneViewModel>()

    var onDismissCallback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Full width and content height, so the dialog spans the screen horizontally instead
            // of using the default window size.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the content.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogOnboardingVerifyPhoneBinding.bind(view).apply {
            resendCodeTextView.setOnClickListener(VerifyPhoneClickListener(this@OnboardingVerifyPhoneDialogFragment, 0))

            continueButton.setOnClickListener(VerifyPhoneClickListener(this@OnboardingVerifyPhoneDialogFragment, 1))

            codeTextView.setOtpListener(object : OTPListener {
                override fun onInteractionListener() {
                    // Any typing in the code field clears a visible error message.
                    hideErrorMessage()
                }

                override fun onOTPComplete(otp: String) {
                }
            })
        }

        // Tied to the view lifecycle, so collection stops when the dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // The same flow also carries the resend and verify states, so any event other than
                // success makes the root visible.
                if (it == PhoneVerifyState.VERIFIED) {
                    // Runs before dismiss so the caller is notified while the fragment is still
                    // attached.
                    onDismissCallback?.invoke()
                    dismiss()
                } else {
                    binding?.root?.visibility = View.VISIBLE
                }
            }
        }

        // A missing arguments bundle or key gives an empty string, so these lateinit fields are
        // always set before the reads below.
        viewModel.mobilePrefix = arguments?.getString("EXTRA_MOBILE_PREFIX", "") ?: ""
        viewModel.mobileNumber = arguments?.getString("EXTRA_MOBILE_NUMBER", "") ?: ""
        viewModel.countryCode = arguments?.getString("EXTRA_COUNTRY_CODE", "") ?: ""

        val model = viewModel
        val prefix = model.mobilePrefix
        val number = model.mobileNumber

        viewLifecycleOwner.lifecycleScope.launch { observeViewState() }

        // Sends the verification code to the entered number
        model.viewModelScope.launch {
            // These calls run one after the other, so resendCode starts only after
            // startVerification returns; viewModelScope keeps them running past the dialog's view.
            model.startVerification(prefix, number)
            model.resendCode()
        }
    }

    fun hideErrorMessage() {
        // Throws if the binding was never set.
        binding!!.errorMessageTextView.isVisible = false
    }

    companion object {
        val TAG: String = OnboardingVerifyPhoneDialogFragment::class.java.simpleName
    }
}
