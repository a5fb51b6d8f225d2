/*
 * Shows a dialog where the user enters a code sent to an email address, and turns state objects
 * into view changes. onViewCreated binds the views and starts event collection in the view
 * lifecycle scope. It then stores the email argument in the view model and, in the view model
 * scope, emits the email state and asks for a code. uiState maps each state type to view updates,
 * and on success it runs retryAction and dismisses. The binding must be set in onViewCreated
 * before uiState or hideErrorMessage run.
 */
package ph.com.bellano.doctor.ui.onboarding.email

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.onboarding.email.CodeUnverifiedViewState
import app.onboarding.email.CountdownTimerViewState
import app.onboarding.email.EmailStateEmitter
import app.onboarding.email.EmailVerifyState
import app.onboarding.email.EmailViewState
import app.onboarding.email.OnboardingVerifyEmailClickListener
import app.onboarding.email.ResendCodeErrorViewState
import app.onboarding.email.ResendCodeViewState
import app.onboarding.email.collectVerifyEmailEvents
import app.onboarding.email.resendVerificationCode
import dagger.hilt.android.AndroidEntryPoint
import extensions.setTextColorRes

import `in`.aabhasjindal.otptextview.OTPListener

import kotlinx.coroutines.launch

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogOnboardingVerifyEmailBinding

@AndroidEntryPoint
class OnboardingVerifyEmailDialogFragment : BaseDialogFragment(R.layout.dialog_onboarding_verify_email) {

    /**
     * Scoped to this fragment, so the same instance, with its email and events, survives
     * recreation such as rotation.
     */
    val viewModel by viewModels<OnboardingVerifyEmailViewModel>()

    /**
     * Set in onViewCreated, and calling uiState or hideErrorMessage before that throws.
     */
    lateinit var binding: DialogOnboardingVerifyEmailBinding
    /**
     * Runs once the email is verified, before the dialog closes.
     */
    var retryAction: (() -> Unit)? = null

    /**
     * Makes the window full width and only as tall as its content, with a transparent window
     * background.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogOnboardingVerifyEmailBinding.bind(view).apply {
            // The two click listeners differ only in the integer passed along with the fragment.
            resendCodeTextView.setOnClickListener(OnboardingVerifyEmailClickListener(this@OnboardingVerifyEmailDialogFragment, 0))
            continueButton.setOnClickListener(OnboardingVerifyEmailClickListener(this@OnboardingVerifyEmailDialogFragment, 1))
            codeTextView.setOtpListener(object : OTPListener {
                override fun onInteractionListener() {
                    // Any interaction with the code field hides an error that is showing.
                    hideErrorMessage()
                }

                override fun onOTPComplete(otp: String) = Unit
            })
        }

        // Collection is cancelled when the view is destroyed, though the dialog fragment itself
        // may live on.
        viewLifecycleOwner.lifecycleScope.launch {
            collectVerifyEmailEvents(this@OnboardingVerifyEmailDialogFragment)
        }

        // A missing bundle or key gives an empty email rather than null.
        val email = arguments?.getString("EXTRA_EMAIL", "").orEmpty()
        viewModel.email = email
        // Shows the email, then sends the first code to it.
        viewModel.viewModelScope.launch {
            EmailStateEmitter(viewModel, email).emit()
            // savedInstanceState is null only on first creation, so a recreated dialog does not
            // send another code.
            if (savedInstanceState == null) resendVerificationCode(viewModel)
        }
    }

    fun uiState(state: Any) {
        when (state) {
            is EmailViewState -> binding.emailTextView.text = state.email
            is CountdownTimerViewState -> {
                binding.countDownTextView.text = state.time.toString()
                // A time of 0 hides the countdown, while 5 shows "5".
                binding.countDownTextView.visibility = if (state.time > 0L) View.VISIBLE else View.GONE
            }
            is ResendCodeViewState -> {
                binding.resendCodeTextView.isEnabled = state.isEnabled
                binding.resendCodeTextView.setTextColorRes(if (state.isEnabled) R.color.primary_8ff else R.color.gray_4BF)
            }
            EmailVerifyState.loading -> showLoading()
            EmailVerifyState.idle -> hideLoading()
            EmailVerifyState.success -> {
                binding.codeTextView.showSuccessState()
                // retryAction runs before dismiss, and a null action is skipped.
                retryAction?.invoke()
                dismiss()
            }
            is ResendCodeErrorViewState -> {
                // Unlike CodeUnverifiedViewState, a resend error leaves the code field's state
                // unchanged.
                binding.errorMessageTextView.text = state.message
                binding.errorMessageTextView.visibility = View.VISIBLE
            }
            is CodeUnverifiedViewState -> {
                binding.codeTextView.showErrorState()
                binding.errorMessageTextView.text = state.message
                binding.errorMessageTextView.visibility = View.VISIBLE
            }
        }
    }

    fun hideErrorMessage() {
        binding.errorMessageTextView.visibility = View.GONE
    }

    companion object {
        const val TAG = "OnboardingVerifyEmailDialogFragment"
    }
}
