package ph.com.bellano.doctor.ui.onboarding.phone

import android.os.Bundle
import android.support.v4.media.a_2
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogOnboardingVerifyPhoneBinding

class OnboardingVerifyPhoneDialogFragment : BaseDialogFragment(R.layout.dialog_onboarding_verify_phone)  {
    private var binding: DialogOnboardingVerifyPhoneBinding? = null
    private val viewModel by viewModels<OnboardingVerifyPhoneViewModel>()

    var onDismissCallback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, so the layout is only set
        // when there is a window.
        if (dialog != null) {
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.let { a_2.D(0, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogOnboardingVerifyPhoneBinding.bind(view).apply {
            resendCodeTextView.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.events.emit(ResendCodeUpdate())
                }
            }

            continueButton.setOnClickListener {
                // A null OTP emits nothing, so the tap is ignored.
                binding?.codeTextView?.otp?.let {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.events.emit(StartVerificationUpdate(code = it))
                    }
                }
            }

            codeTextView.setOtpListener(object : OTPListener {
                override fun onInteractionListener() {
                    hideErrorMessage()
                }

                override fun onOTPComplete(otp: String) {
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // The same flow also carries Loading and this fragment's own update events, so any
                // event other than success, these included, makes the root visible.
                if (it is VerifyPhoneViewState.VerifyPhoneSuccess) {
                    // The callback runs before dismiss, while the fragment is still attached.
                    onDismissCallback?.invoke()
                    dismiss()
                } else {
                    binding?.root?.visibility = View.VISIBLE
                }
            }
        }

        // Missing arguments fall back to empty strings. These must be set before the launches
        // below, which read the lateinit fields.
        viewModel.mobilePrefix = arguments?.getString("EXTRA_MOBILE_PREFIX", "") ?: ""
        viewModel.mobileNumber = arguments?.getString("EXTRA_MOBILE_NUMBER", "") ?: ""
        viewModel.countryCode = arguments?.getString("EXTRA_COUNTRY_CODE", "") ?: ""

        val model = viewModel
        val prefix = model.mobilePrefix
        val number = model.mobileNumber

        // Sends the verification code to the entered number
        model.viewModelScope.launch {
            model.events.emit(VerifyPhoneViewState.Loading)
            model.repository.resendCode(
                prefix = prefix,
                number = number,
                countryCode = model.countryCode
            )
        }

        // Requests a code again whenever the user continues or asks for a resend
        model.viewModelScope.launch {
            model.events.collect {
                if (it is StartVerificationUpdate || it is ResendCodeUpdate) {
                    model.repository.resendCode(
                        prefix = model.mobilePrefix,
                        number = model.mobileNumber,
                        countryCode = model.countryCode
                    )
                }
            }
        }
    }

    private fun hideErrorMessage() {
        // Runs on OTP input. binding is assigned in onViewCreated before this listener is
        // attached.
        binding!!.errorMessageTextView.isVisible = false
    }

    companion object {
        val TAG: String = OnboardingVerifyPhoneDialogFragment::class.java.simpleName
    }
}
