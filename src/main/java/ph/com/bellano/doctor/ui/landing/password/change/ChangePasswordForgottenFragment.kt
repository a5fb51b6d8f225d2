package ph.com.bellano.doctor.ui.landing.password.change

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import password.ChangePasswordClickListener
import password.ChangePasswordStateCollector

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.databinding.FragmentChangePasswordForgottenBinding

import retrofit2.HttpException

/**
 * Sets a new password using the recovery token passed in as a navigation argument.
 */
class ChangePasswordForgottenFragment :
    BaseFragment(R.layout.fragment_change_password_forgotten) {

    val args: ChangePasswordForgottenFragmentArgs by navArgs()

    var binding: FragmentChangePasswordForgottenBinding? = null
    
    val viewModel by viewModels<ChangePasswordForgottenViewModel>()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChangePasswordForgottenBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener(ChangePasswordClickListener(this@ChangePasswordForgottenFragment, 0))
            continueButton.setOnClickListener {
                val newPassword = passwordEditText.text.toString()
                val confirmPassword = confirmPasswordEditText.text.toString()
                // Mismatched entries return here, before any request is sent.
                if(newPassword != confirmPassword) {
                    return@setOnClickListener
                }
                // Sends args.token with the text both password fields hold; the request's states
                // are shown by the collector below.
                ChangePasswordClickListener(this@ChangePasswordForgottenFragment, 1).onClick(it)
            }
        }
        
        // The view's lifecycle scope stops collection when the view is destroyed. The request
        // runs in the view model's scope and can outlive the view.
        viewLifecycleOwner.lifecycleScope.launch { 
            ChangePasswordStateCollector(this@ChangePasswordForgottenFragment).collectState()
        }
    }
    
}
