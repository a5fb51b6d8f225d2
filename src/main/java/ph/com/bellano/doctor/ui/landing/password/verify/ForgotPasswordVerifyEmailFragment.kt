package ph.com.bellano.doctor.ui.landing.password.verify

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.databinding.FragmentForgotPasswordVerifyEmailBinding

class ForgotPasswordVerifyEmailFragment :
    BaseFragment(R.layout.fragment_forgot_password_verify_email) {

    private var binding: FragmentForgotPasswordVerifyEmailBinding? = null
    
    private val viewModel by viewModels<ForgotPasswordVerifyEmailViewModel>()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentForgotPasswordVerifyEmailBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener {
                // Back finishes the whole activity instead of popping this screen.
                requireActivity().finish()
            }
            continueButton.setOnClickListener {
                it.isClickable = true
                // Runs on the IO dispatcher in the fragment's scope. Every exception is caught, so
                // a failed request never crashes the app.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // The email field text is sent exactly as typed, with no trimming.
                        viewModel.authRepository.forgotPassword(emailEditText.text.toString())
                        // TODO: call render state function, show success UI
                    } catch (e: Exception) {
                        // TODO: call render state function, show error UI
                    }
                }
            }
        }
        
        // Collection is tied to the view lifecycle and restarts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // TODO: update UI based on current state
            }
        }
    }
    
}
