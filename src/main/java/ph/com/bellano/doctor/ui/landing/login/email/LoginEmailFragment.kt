/*
 * Sets up the email login screen by binding the layout, loading a round-cropped logo, making the
 * sign-up phrase inside a longer label tappable, and filling the agreement text. Clicks on
 * continue, forgot password and the sign-up link are handed to separate handler objects, each
 * built from this fragment and a number. View-model events are collected for as long as the view
 * exists.
 */
package ph.com.bellano.doctor.ui.landing.login.email

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener as onClick
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentLoginEmailBinding
import onboarding.agreement.AgreementText
import onboarding.agreement.LinkSpan
import app.diskcache.DispatchLambda
import app.image.DispatchLambda as NavigationLambda
import app.ui.reactions.ClickHandler
import ui.login.coroutines.LoginEmailViewModelCollector

@AndroidEntryPoint
class LoginEmailFragment : Hilt_LoginEmailFragment(R.layout.fragment_login_email) {

    /**
     * Set in onViewCreated; every later access unwraps it with !!, so it must only be read while a
     * view exists.
     */
    var binding: FragmentLoginEmailBinding? = null

    val viewModel: LoginEmailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginEmailBinding.bind(view)

        Glide.with(this)
            .load(R.drawable.ic_metro_pacific_logo)
            .circleCrop()
            .into(binding!!.loginLogoImageView)

        val signUp = getString(R.string.login_email_forgot_sign_up)
        val signUpLabel = getString(R.string.login_email_forgot_sign_up_label, signUp)

        val content =  SpannableString(signUpLabel)
        val clickableSpan = LinkSpan(this, ::goToSignUp, 1)
        // The span covers exactly the inserted phrase. For example, with the label "No account?
        // Sign up" and the phrase "Sign up", the span runs from 11 to 18. This relies on the
        // formatted label containing the phrase, since indexOf returns -1 otherwise.
        val startIndex = signUpLabel.indexOf(signUp)

        content.setSpan(
            clickableSpan,
            startIndex,
            startIndex + signUp.length,
            0
        )

        binding!!.signUpTextView.text = content
        binding!!.signUpTextView.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the clickable span gets no taps, and the transparent
        // highlight hides the tap background.
        binding!!.signUpTextView.movementMethod = LinkMovementMethod.getInstance()

        binding!!.agreementTextView.text = AgreementText(requireContext(), childFragmentManager,
            { true }, { true })
        binding!!.agreementTextView.highlightColor = Color.TRANSPARENT
        binding!!.agreementTextView.movementMethod = LinkMovementMethod.getInstance()

        binding!!.continueButton.onClick(DispatchLambda(this, 12))

        binding!!.forgotPasswordTextView.setOnClickListener(ClickHandler(this, 14))

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            LoginEmailViewModelCollector(this@LoginEmailFragment).collect()
        }
    }

    private fun goToSignUp() {
        NavigationLambda(this, 13)()
    }

    companion object {
        const val defaultIndex = 0
    }
}
