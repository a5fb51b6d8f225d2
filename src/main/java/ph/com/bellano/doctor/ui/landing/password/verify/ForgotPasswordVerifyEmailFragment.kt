/*
 * Shows the forgotten-password step where the user enters an email and continues. onViewCreated
 * binds the layout and wires the toolbar and continue button. It then starts observeViewState in
 * the view's lifecycle scope, so request states reach the screen through that observer, not
 * through the click handler.
 */
package ph.com.bellano.doctor.ui.landing.password.verify

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import passwordverify.VerifyEmailClickListener
import passwordverify.observeViewState

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.databinding.FragmentForgotPasswordVerifyEmailBinding

class ForgotPasswordVerifyEmailFragment :
    BaseFragment(R.layout.fragment_forgot_password_verify_email) {

    /**
     * Set in onViewCreated, and null until then.
     */
    var binding: FragmentForgotPasswordVerifyEmailBinding? = null
    
    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment.
     */
    val viewModel by viewModels<ForgotPasswordVerifyEmailViewModel>()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentForgotPasswordVerifyEmailBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener {
                // Back finishes the whole activity rather than popping this fragment.
                requireActivity().finish()
            }
            // The email field text is sent exactly as typed, with no trimming; the request's
            // states are shown by the collector below.
            continueButton.setOnClickListener(VerifyEmailClickListener(this@ForgotPasswordVerifyEmailFragment, 1))
        }
        
        // Collection stops when the view is destroyed and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            observeViewState(this@ForgotPasswordVerifyEmailFragment)
        }
    }
    
}
