/*
 * Routes the profile-info screen's actions by a numeric kind, so one class serves as image and
 * document launchers, contact-number validators, verification dialogs and the country picker.
 * Kinds 1 and 3 build an ImagePicker crop intent and hand it to kinds 0 and 2, which launch the
 * fragment's image and document launchers. Kinds 5 and 6 return Booleans and every other kind
 * returns Unit, so callers must cast the Any result. The else branch opens the country dialog,
 * whose click listener is kind 8; kind 8 writes the chosen country into the fragment and saves the
 * phone number.
 */
package app.onboarding

import android.content.Intent
import android.util.Patterns
import androidx.core.os.bundleOf
import com.github.dhaval2404.imagepicker.ImagePicker
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeDialogFragment
import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailDialogFragment
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneDialogFragment

/**
 * Holds no state of its own. Each instance reads and writes the fragment's binding, view model and
 * selected country at call time, so the nested instances created below act on the same fragment.
 */
class OnboardingProfileActions(private val fragment: OnboardingProfileInfoFragment, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                // Expects value to be an Intent; any other type throws ClassCastException.
                fragment.imageLauncher.launch(value as Intent)
                Unit
            }
            1 -> {
                // Square crop for the picker result
                val builder = ImagePicker.with(fragment.requireActivity())
                builder.crop(1.0f, 1.0f)
                // The cropped result comes back through kind 0, which launches
                // the profile picture's launcher.
                builder.createIntent { OnboardingProfileActions(fragment, 0).invoke(it) }
                Unit
            }
            2 -> {
                fragment.documentLauncher.launch(value as Intent)
                Unit
            }
            3 -> {
                // Card-shaped crop for the picker result
                val builder = ImagePicker.with(fragment.requireActivity())
                builder.crop(3.375f, 2.125f)
                // Hands the built intent to kind 2, which launches the document launcher rather
                // than the image launcher.
                builder.createIntent { OnboardingProfileActions(fragment, 2).invoke(it) }
                Unit
            }
            4 -> {
                val email = fragment.binding.emailAddressEditText.text.toString()
                val dialog = OnboardingVerifyEmailDialogFragment()
                dialog.arguments = bundleOf("EXTRA_EMAIL" to email)
                // On retry the dialog runs check kind 0, which refreshes the button state, clears
                // the email error and shows the verified text.
                dialog.retryAction = { OnboardingProfileCheck(fragment, 0).invoke() }
                dialog.show(fragment.childFragmentManager, OnboardingVerifyEmailDialogFragment.TAG)
                Unit
            }
            5 -> {
                val prefix = fragment.binding.contactNumberPrefixTextView.text
                val cleanNumber = fragment.binding.contactNumberEditText.cleanNumberFormat
                // An empty number passes. Otherwise the prefix and digits are joined and the whole
                // string must match Android's phone pattern; for example, "+1" and "5551234567"
                // are tested as "+15551234567".
                cleanNumber.isEmpty() || Patterns.PHONE.matcher("$prefix$cleanNumber").matches()
            }
            6 -> {
                val cleanNumber = fragment.binding.contactNumberEditText.cleanNumberFormat
                val country = fragment.selectedCountry
                // The bounds are inclusive and come from the selected country; for example, min 7
                // and max 12 accept 7 to 12 digits and reject 13.
                val range = if (country != null) {
                    IntRange(country.minPhoneLength, country.maxPhoneLength)
                } else {
                    // With no country chosen, only exactly 10 digits pass.
                    IntRange(10, 10)
                }
                cleanNumber.isEmpty() || cleanNumber.length in range
            }
            7 -> {
                val mobilePrefix = fragment.binding.contactNumberPrefixTextView.text.toString()
                val mobileNumber = fragment.binding.contactNumberEditText.cleanNumberFormat.toString()
                // Sends an empty country code when no country has been picked.
                val countryCode = fragment.selectedCountry?.countryCode ?: ""
                val dialog = OnboardingVerifyPhoneDialogFragment()
                dialog.arguments = bundleOf(
                    "EXTRA_MOBILE_PREFIX" to mobilePrefix,
                    "EXTRA_MOBILE_NUMBER" to mobileNumber,
                    "EXTRA_COUNTRY_CODE" to countryCode
                )
                // Whenever the dialog is dismissed, check kind 4 runs the check's else branch,
                // which clears the number error and shows the verified text.
                dialog.onDismissCallback = { OnboardingProfileCheck(fragment, 4).invoke() }
                dialog.show(fragment.childFragmentManager, OnboardingVerifyPhoneDialogFragment.TAG)
                Unit
            }
            8 -> {
                val info = value as CountryInfo
                // The prefix view is set before it is read back below, so the saved number uses
                // the new country's prefix.
                fragment.binding.contactNumberPrefixTextView.setText(info.countryCode)
                fragment.selectedCountry = info
                fragment.binding.contactNumberEditText.setCountryCode(info)
                val prefix = fragment.binding.contactNumberPrefixTextView.text.toString()
                val cleanNumber = fragment.binding.contactNumberEditText.cleanNumberFormat
                fragment.viewModel.savePhoneNumber(prefix, cleanNumber)
                Unit
            }
            else -> {
                val dialog = CountryCodeDialogFragment()
                // A country tap comes back into this class as kind 8, with the CountryInfo as
                // value.
                dialog.setOnCountryClickListener(OnboardingProfileActions(fragment, 8))
                dialog.show(fragment.childFragmentManager, CountryCodeDialogFragment.TAG)
                Unit
            }
        }
    }
}
