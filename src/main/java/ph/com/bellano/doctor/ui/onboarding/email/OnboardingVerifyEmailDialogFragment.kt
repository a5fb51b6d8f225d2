package ph.com.bellano.doctor.ui.onboarding.email

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.AndroidEntryPoint

import `in`.aabhasjindal.otptextview.OTPListener

import kotlinx.coroutines.launch

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogOnboardingVerifyEmailBinding

@AndroidEntryPoint
class OnboardingVerifyEmailDialogFragment : BaseDialogFragment(R.layout.dialog_onboarding_verify_email) {

    val viewModel by viewModels<OnboardingVerifyEmailViewModel>()

    lateinit var binding: DialogOnboardingVerifyEmailBinding
    /**
     * While null, tapping resend does nothing.
     */
    var retryAction: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Full width, and the default window background is replaced by a transparent one.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogOnboardingVerifyEmailBinding.bind(view).apply {
            resendCodeTextView.setOnClickListener {
                retryAction?.invoke()
            }
            continueButton.setOnClickListener {
                hideErrorMessage()
            }
            codeTextView.setOtpListener(object : OTPListener {
                override fun onInteractionListener() {
                    hideErrorMessage()
                }

                // Completing the code triggers nothing; typing only clears the error.
                override fun onOTPComplete(otp: String) = Unit
            })
        }

        // Launched before the emits below: events keeps no replay, so a value emitted before this
        // collector subscribes is lost.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only String events update the shown email; other events are ignored here.
            viewModel.events.collect { event ->
                if (event is String) binding.emailTextView.text = event
            }
        }

        // A missing argument gives an empty email, never null.
        val email = arguments?.getString("EXTRA_EMAIL", "").orEmpty()
        viewModel.email = email
        viewModel.viewModelScope.launch {
            viewModel.events.emit(email)
        }
        viewModel.viewModelScope.launch {
            viewModel.events.emit(Unit)
        }
    }

    fun hideErrorMessage() {
        binding.errorMessageTextView.visibility = View.GONE
    }

    companion object {
        const val TAG = "OnboardingVerifyEmailDialogFragment"
    }
}
