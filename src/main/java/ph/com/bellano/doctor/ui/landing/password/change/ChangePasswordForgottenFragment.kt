package ph.com.bellano.doctor.ui.landing.password.change

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.databinding.FragmentChangePasswordForgottenBinding

import retrofit2.HttpException

/**
 * Sets a new password using the recovery token passed in as a navigation argument.
 */
class ChangePasswordForgottenFragment :
    BaseFragment(R.layout.fragment_change_password_forgotten) {

    private val args: ChangePasswordForgottenFragmentArgs by navArgs()

    private var binding: FragmentChangePasswordForgottenBinding? = null
    
    private val viewModel by viewModels<ChangePasswordForgottenViewModel>()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChangePasswordForgottenBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener {
                // TODO: go back
            }
            continueButton.setOnClickListener {
                val newPassword = passwordEditText.text.toString()
                // TODO: validate these values
                val confirmPassword = confirmPasswordEditText.text.toString()
                // Mismatched entries return here, before any request is sent.
                if(newPassword != confirmPassword) {
                    // TODO: handle error
                    return@setOnClickListener
                }
                // TODO: check if pass security is valid/sufficient
                // TODO: check if we are OK to use IO dispatchers
                lifecycleScope.launch(Dispatchers.IO) {
                    /*
                     * TODO: call render state on the viewModel, what UI do we need to show:
                     * - show progress
                     * - show error
                     * - show success
                     */
                    try {
                        // Sends args.token with the text both password fields hold when the
                        // coroutine runs.
                        viewModel.authRepository.resetPassword(
                            recoverPasswordToken = args.token,
                            password = passwordEditText.text.toString(),
                            passwordConfirmation = confirmPasswordEditText.text.toString()
                        )
                        // TODO: call render state, show success
                    } catch (e: Exception) {
                        // Retrofit throws HttpException for non-2xx responses. Any other exception
                        // covers failures such as network or parsing errors.
                        when (e) {
                            is HttpException -> {
                                // TODO: check error status
                                // TODO: return user to verify mail screen
                                // TODO: call render state, display error
                            }
                            else -> {
                                // TODO: display "oops, something is wrong"
                            }
                        }
                    }
                }
            }
        }
        
        // The view's lifecycle scope stops collection when the view is destroyed. The request
        // above runs in the fragment's scope and can outlive the view.
        viewLifecycleOwner.lifecycleScope.launch { 
            viewModel.events.collect {
                // TODO: set ui state based on given states
            }
        }
    }
    
}
