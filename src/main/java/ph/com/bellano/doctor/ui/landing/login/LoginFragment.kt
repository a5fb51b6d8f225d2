/*
 * Shows the phone login screen and turns the chosen country and typed number into a phone number
 * submission. onViewCreated binds the view, attaches click handlers to the continue, Google, email
 * and prefix views, makes the agreement links clickable, preselects a country from the network ISO
 * code and starts collecting login state. applyCountryInfo records the country in selectedCountry,
 * and sendOtpRequest later reads it together with the cleaned number before calling the view
 * model. These methods use viewBinding!!, so onViewCreated must have run first.
 */
package ph.com.bellano.doctor.ui.landing.login

import onboarding.agreement.AgreementText
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks2.CallbackRouter
import com.bumptech.glide.Glide
import app.hilt.store.CountryCodeRepository
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DialogAndQueryHelper
import app.mixed.UiHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.LoginFragmentClickHandler
import login.collectLoginState
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.databinding.FragmentLoginBinding
import app.util.getDrawableByName
import app.view.ViewUtils
import watchers.TextChangeWatcher
import ui.login.coroutines.AlwaysTrueLambda

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    val viewModel: LoginViewModel by viewModels()
    var viewBinding: FragmentLoginBinding? = null
    /**
     * Stays null until applyCountryInfo runs, whether from the network preselection or from a
     * later choice.
     */
    var selectedCountry: CountryInfo? = null
    var taggedHolder: UiHelper? = null

    @Inject
    lateinit var countryInfoDataHelper: CountryCodeRepository

    companion object {
        const val DEFAULT_FLAG = 0
        const val SIGN_UP = "SIGN_UP"
    }

    /**
     * The flag, the prefix label and the number field's country are updated together before the
     * selection is recorded, so what the screen shows matches the ISO code submitted later. The
     * gray color shows while the flag loads or if it cannot be loaded.
     */
    fun applyCountryInfo(countryInfo: CountryInfo) {
        with(viewBinding!!) {
            Glide.with(requireContext()).load(requireContext().getDrawableByName(countryInfo.resourceName))
                .placeholder(R.color.gray_3D3).error(R.color.gray_3D3).into(mobilePrefixImageView)

            mobilePrefixTextView.text = countryInfo.countryCode
            mobileNumberEditText.setCountryCode(countryInfo)
        }
        selectedCountry = countryInfo
    }

    fun showMessageDialog(message: String) {
        DialogAndQueryHelper.createAlertDialogForFragment(this).run {
            showWarning()
            setMessage(message)
            show()
        }
    }

    /**
     * Registered in a property initializer because the activity result API only accepts
     * registration before the fragment is created; each result is passed to CallbackRouter's
     * onActivityResult.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackRouter(this, 23)::onActivityResult)

    fun sendOtpRequest() {
        val isoAlpha = selectedCountry?.isoAlpha ?: ""
        val phoneNumber = viewBinding!!.mobileNumberEditText.cleanNumberFormat
        viewModel.submitPhoneNumber(isoAlpha, phoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentLoginBinding.bind(view)

        ViewUtils.setOnSafeClickListener(viewBinding!!.continueButton,
            LoginFragmentClickHandler(this, 0))

        ViewUtils.setOnSafeClickListener(viewBinding!!.googleTextView,
            LoginFragmentClickHandler(this, 1))

        ViewUtils.setOnSafeClickListener(viewBinding!!.emailTextView,
            LoginFragmentClickHandler(this, 2))

        Glide.with(this).load(R.drawable.ic_metro_pacific_logo).circleCrop()
            .into(viewBinding!!.loginLogoImageView)

        viewBinding!!.agreementTextView.run {
            text = AgreementText(
                requireContext(), childFragmentManager,
                AlwaysTrueLambda.ALWAYS_TRUE, AlwaysTrueLambda.ALWAYS_TRUE_OTHER
            )
            // The transparent highlight keeps tapped links from being tinted, and
            // LinkMovementMethod is what lets the agreement's clickable spans react to touches.
            setHighlightColor(Color.TRANSPARENT)
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Preselect the country matching the network's ISO code
        (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .networkCountryIso.let {
                // If no country matches the network ISO code, nothing is applied and
                // selectedCountry stays null.
                countryInfoDataHelper.findCountryByIsoAlpha(it)?.let(::applyCountryInfo)
            }

        ViewUtils.setOnSafeClickListener(viewBinding!!.mobilePrefixLinearLayout,
        LoginFragmentClickHandler(this, 4))

        // Tied to the view's lifecycle scope, so collection stops when the view is destroyed and
        // not only when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { collectLoginState() }

        viewBinding!!.mobileNumberEditText.addTextChangedListener(TextChangeWatcher(this, 7))
    }
}
