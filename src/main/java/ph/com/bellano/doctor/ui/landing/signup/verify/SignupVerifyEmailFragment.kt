/*
 * Drives the email verification screen. Back navigation pops the back stack, the resend link
 * resets the code input before passing the click on, and completing the code hides the error
 * message. Events are collected in the view's lifecycle scope, while the navigation arguments are
 * copied into the view model. The resend countdown runs as a job in viewModelScope. On a recreated
 * view whose countdown is still active, only the email state is emitted again; otherwise a new
 * countdown starts from remainingTimeToResend.
 */
package ph.com.bellano.doctor.ui.landing.signup.verify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import app.signup.verify.EmailViewState
import app.signup.verify.SignupVerifyEmailClickListener
import app.signup.verify.SignupVerifyEmailEventObserver
import app.signup.verify.SignupVerifyEmailRetryJob
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.databinding.FragmentSignupVerifyEmailBinding

class SignupVerifyEmailFragment : BaseFragment(R.layout.fragment_signup_verify_email) {

    val viewModel: SignupVerifyEmailViewModel by viewModels()

    private val navArgs: SignupVerifyEmailFragmentArgs by navArgs()

    lateinit var binding: FragmentSignupVerifyEmailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSignupVerifyEmailBinding.bind(view)


        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.resendCodeTextView.setOnClickListener {
            binding.codeTextView.resetState()
            SignupVerifyEmailClickListener(this, 1).onClick(it)
        }
        binding.continueButton.setOnClickListener(SignupVerifyEmailClickListener(this, 2))
        binding.codeTextView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
            }

            override fun onOTPComplete(otp: String?) {
                hideErrorMessage()
            }
        })


        // Launched before the countdown below starts; the shared flow has no replay, so anything
        // emitted before this collector subscribes is dropped.
        viewLifecycleOwner.lifecycleScope.launch { SignupVerifyEmailEventObserver(this@SignupVerifyEmailFragment).run() }

        // These are reassigned on every view creation, and the lateinit properties throw if read
        // before this point.
        viewModel.userId = navArgs.userId
        viewModel.email = navArgs.email
        viewModel.password = navArgs.password
        // The email is shown, then the countdown runs in viewModelScope, so it keeps going across
        // view recreation until the view model is cleared.
        if (viewModel.countdownJob?.isActive == true) {
            // A recreated view still needs the email; the running countdown goes on.
            viewModel.viewModelScope.launch { viewModel.eventFlow.emit(EmailViewState(navArgs.email)) }
            return
        }
        // The job is stored so the active check above can see it the next time the view is
        // created.
        viewModel.countdownJob = viewModel.viewModelScope.launch {
            SignupVerifyEmailRetryJob(viewModel, navArgs.email, navArgs.remainingTimeToResend).run()
        }
    }
    /**
     * Called from the OTP listener once every digit has been entered.
     */
    fun hideErrorMessage(){
        binding.errorMessageTextView.visibility = View.GONE
    }
}
