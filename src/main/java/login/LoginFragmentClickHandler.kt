/*
 * Routes login screen actions by variant: 0 starts phone sign-in on the view model's scope, 1
 * launches Google sign-in through the fragment's activity launcher, 2 navigates to email login,
 * and other values open the country code dialog. As a function of Any?, invoke expects a View for
 * click variants and a CountryInfo for variant 3, which the dialog calls with the picked country,
 * so the same class serves both the buttons and the dialog callback.
 */
package login

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeDialogFragment
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.landing.login.LoginViewModel

// Click and selection handlers of the login screen, chosen by variant
class LoginFragmentClickHandler(private val fragment: LoginFragment, private val variant: Int) : (Any?) -> Unit {

    fun handleClick(it: View) {
        when (variant) {
            0 -> {
                val viewModel = fragment.viewModel
                // With no selected country an empty code is passed, and countryLoginCoroutine's
                // lookup decides what to emit.
                val isoAlpha = fragment.selectedCountry?.isoAlpha ?: ""
                val number = fragment.viewBinding!!.mobileNumberEditText.cleanNumberFormat
                viewModel.viewModelScope.launch {
                    viewModel.countryLoginCoroutine(isoAlpha, number)
                }
            }
            1 -> {
                // taggedHolder and viewBinding must be non-null here, or the !! throws.
                val helper = fragment.taggedHolder!!
                val callback = GoogleLoginCallback(fragment)
                val launcher = fragment.activityLauncher
                // The callback is stored in the holder's second slot before the sign-in intent is
                // launched.
                helper.second = callback
                // Asks for an ID token tied to the server client id in resources, plus the email;
                // helper.first must be a Context for both casts.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken((helper.first as Context).getString(R.string.g_server_client_id))
                    .requestEmail()
                    .build()
                val client = GoogleSignIn.getClient(helper.first as Context, options)
                launcher.launch(client.signInIntent)
            }
            2 -> {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToLoginEmailFragment))
            }
            else -> {
                val dialog = CountryCodeDialogFragment()
                // A variant 3 handler makes a selected country reach invoke's CountryInfo branch.
                dialog.onCountrySelected = LoginFragmentClickHandler(fragment, 3)
                dialog.show(fragment.childFragmentManager, CountryCodeDialogFragment.dialogTag())
            }
        }
    }

    override fun invoke(it: Any?) {
        when (variant) {
            // Country picked in the country code dialog
            3 -> {
                // Any value other than a CountryInfo makes this cast throw.
                val it = it as CountryInfo
                fragment.applyCountryInfo(it)
                fragment.sendOtpRequest()
            }
            else -> handleClick(it as View)
        }
    }
}
