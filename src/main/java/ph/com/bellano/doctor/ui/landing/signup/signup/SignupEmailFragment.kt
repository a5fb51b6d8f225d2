/*
 * Sets up the email signup screen once its view exists: binds the layout, loads a circle-cropped
 * logo, fills the agreement text view and makes its links tappable, wires the continue button, and
 * starts collecting signup events. Each step reads from the binding, so the binding must be
 * assigned first.
 */
package ph.com.bellano.doctor.ui.landing.signup.signup

import onboarding.agreement.AgreementText
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import app.ui.reactions.ClickHandler
import util.SignupEventObserver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.databinding.FragmentSignupEmailBinding

class SignupEmailFragment : BaseFragment(R.layout.fragment_signup_email) {

    lateinit var binding: FragmentSignupEmailBinding

    val viewModel: SignupEmailViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSignupEmailBinding.bind(view)

        Glide.with(this)
            .load(R.drawable.ic_metro_pacific_logo)
            .circleCrop()
            .into(binding.loginLogoImageView)


        binding.agreementTextView.text = AgreementText(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            onTermsClick = {
                true
            },
            onPrivacyClick = {
                true
            }
        )

        // A transparent highlight keeps the tapped link span from being painted over when it is
        // pressed.
        binding.agreementTextView.highlightColor = Color.TRANSPARENT

        // Without LinkMovementMethod, clickable spans in the agreement text would not receive
        // taps.
        binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()


        binding.continueButton.setOnClickListener(ClickHandler(this, 16))



        // Launched in the view's lifecycle scope, so the observer is cancelled when the view is
        // destroyed and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {

            SignupEventObserver(this@SignupEmailFragment).observe()
        }
    }
}
