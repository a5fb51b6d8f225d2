/*
 * Runs the phone verification step of login. It hands the navigation arguments to the view model,
 * which starts or keeps the resend countdown, and it collects the view model's states while the
 * view exists. It also asks Play services for consent to read the verification SMS and registers a
 * receiver for the retrieved broadcast. onReceivedIntentVerification then launches the consent
 * prompt through an activity-result launcher.
 */
package ph.com.bellano.doctor.ui.landing.login.phone

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks2.CallbackRouter
import app.login.phoneverify.ObserveVerifyStateCoroutine
import app.login.phoneverify.VerifyPhoneCallbacks
import app.login.phoneverify.VerifyPhoneClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener as onClick
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentLoginVerifyPhoneBinding
import ph.com.bellano.doctor.ui.landing.login.LoginFragment

@AndroidEntryPoint
class LoginVerifyPhoneFragment : Hilt_LoginVerifyPhoneFragment(R.layout.fragment_login_verify_phone),
    VerifyPhoneCallbacks {

    val viewModel: LoginVerifyViewModel by viewModels()

    /**
     * Created once per fragment in onCreate and reused across view recreations; it must exist
     * before onViewCreated registers it.
     */
    private lateinit var smsReceiver: SmsVerificationReceiver

    var binding: FragmentLoginVerifyPhoneBinding? = null

    private val args: LoginVerifyPhoneFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        smsReceiver = SmsVerificationReceiver(this)

    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * activity-result API requires. Results are routed through the callback router.
     */
    val smsConsentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackRouter(this, 24)::onActivityResult,
    )

    override fun onDestroyView() {

        super.onDestroyView()

        // Pairs with the registration in onViewCreated, so each view lifetime holds exactly one
        // registration.
        requireContext().unregisterReceiver(smsReceiver)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginVerifyPhoneBinding.bind(view)

        binding!!.toolbar.setNavigationOnClickListener {
            // With nothing on the parent fragment manager's back stack (count 0), the back arrow
            // closes the whole activity; otherwise it pops one navigation destination.
            if (parentFragmentManager.backStackEntryCount == defaultStep) {
                requireActivity().finish()
                return@setNavigationOnClickListener
            }

            findNavController().popBackStack()

        }

        binding!!.resendCodeTextView.onClick(VerifyPhoneClickListener(this, 0))
        binding!!.continueButton.onClick(VerifyPhoneClickListener(this, 1))
        binding!!.codeTextView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {

            }

            override fun onOTPComplete(otp: String) {

            }
        })

        // Collection stops on onDestroyView and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveVerifyStateCoroutine(this@LoginVerifyPhoneFragment).invoke()
        }

        // If the view model's countdown is still running from an earlier view, it only re-emits
        // the number and does not restart the timer.
        viewModel.setupUserIdentifier(args.userId, args.remainingTimeToResend, args.mobilePrefix,
            args.mobileNumber, args.countryCode)

        // Ask Play services for one-time consent to read the incoming verification SMS.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)

        // Only senders holding the Play services send permission can deliver to this receiver. It
        // is exported because the broadcast comes from outside the app.
        ContextCompat.registerReceiver(requireContext(), smsReceiver, IntentFilter(
            SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null,
            ContextCompat.RECEIVER_EXPORTED)

    }

    override fun onReceivedIntentVerification(intent: Intent?) {
        // The intent carries the SMS consent prompt; its outcome fills the code field (the
        // callback router's SMS consent case).
        smsConsentLauncher.launch(intent)
    }

    /**
     * Returns early when the result has no data. Only RESULT_OK forwards the extras to the parent
     * fragment manager under LoginFragment.SIGN_UP, and null extras there throw.
     */
    private fun onFinishedVerifyAccountActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        if(result.resultCode == Activity.RESULT_OK) {
            parentFragmentManager.setFragmentResult(LoginFragment.SIGN_UP, data.extras!!)
        }
    }

    companion object {
        const val defaultStep = 0
    }
}
