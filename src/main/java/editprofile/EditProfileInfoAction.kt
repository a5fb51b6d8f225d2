/*
 * Runs one edit-profile UI action chosen by the action type: launching image pickers and result
 * launchers, checking the contact number, opening the email, phone and country dialogs, and
 * applying a picked country. Picker and dialog branches route their callbacks through new
 * instances of this class or of EditProfileClearErrors, so type 1 leads into type 0, type 3 into
 * type 2, and the country dialog into type 9. Types 5, 6 and 7 return a Boolean; every other type
 * returns Unit.
 */
package editprofile

import android.content.Intent
import android.util.Patterns
import androidx.core.os.bundleOf
import com.github.dhaval2404.imagepicker.ImagePicker
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeDialogFragment
import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailDialogFragment
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment
import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneDialogFragment

class EditProfileInfoAction(
    private val fragment: EditProfileInfoFragment,
    private val actionType: Int
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        // Types 0 and 2 expect an Intent and type 9 a CountryInfo; the other types ignore the
        // argument.
        when (actionType) {
            0 -> fragment.firstActivityLauncher.launch(view as Intent)
            1 -> {
                // Square crop, result intent goes to the first launcher.
                val builder = ImagePicker.with(fragment.requireActivity())
                builder.crop(1f, 1f)
                // createIntent hands the built intent to a new action of type 0, which passes it
                // to the first launcher.
                builder.createIntent { EditProfileInfoAction(fragment, 0).invoke(it) }
            }
            2 -> fragment.secondActivityLauncher.launch(view as Intent)
            3 -> {
                // Card-shaped crop, result intent goes to the second launcher.
                val builder = ImagePicker.with(fragment.requireActivity())
                builder.crop(3.375f, 2.125f)
                builder.createIntent { EditProfileInfoAction(fragment, 2).invoke(it) }
            }
            // True once the view model's profile info holds a non-empty PRC picture value.
            5 -> return fragment.viewModel.onboardingProfileInfo.prcPicture.isNotEmpty()
            6 -> {
                // An empty number is accepted; otherwise prefix and number must form a phone number.
                val label = fragment.binding.contactNumberPrefixTextView.text
                val digits = fragment.binding.contactNumberEditText.cleanNumberFormat
                if (digits.isEmpty()) return true
                // The prefix text and the digits are joined before matching, so the number is
                // checked together with its country prefix.
                return Patterns.PHONE.matcher(label.toString() + digits).matches()
            }
            7 -> {
                // An empty number is accepted; otherwise its length must fit the selected country.
                val digits = fragment.binding.contactNumberEditText.cleanNumberFormat
                // With no selected country the allowed length is exactly 10; for example, a
                // country allowing 7 to 9 digits accepts 8 digits, while with no country 9 digits
                // fail.
                val phoneLengths = fragment.selectedCountryInfo?.run {
                    minPhoneLength..maxPhoneLength
                } ?: 10..10
                if (digits.isEmpty()) return true
                return digits.length in phoneLengths
            }
            8 -> {
                val mobilePrefix = fragment.binding.contactNumberPrefixTextView.text.toString()
                val mobileNumber = fragment.binding.contactNumberEditText.cleanNumberFormat
                // Falls back to an empty country code when no country has been picked.
                val countryCode = fragment.selectedCountryInfo?.countryCode.orEmpty()
                val dialog = EditProfileVerifyPhoneDialogFragment()
                dialog.arguments = bundleOf(
                    "EXTRA_MOBILE_PREFIX" to mobilePrefix,
                    "EXTRA_MOBILE_NUMBER" to mobileNumber,
                    "EXTRA_COUNTRY_CODE" to countryCode
                )
                // The dialog's callback runs EditProfileClearErrors with type 2, which clears the
                // contact number error.
                dialog.callback = { EditProfileClearErrors(fragment, 2).invoke() }
                dialog.show(
                    fragment.childFragmentManager,
                    EditProfileVerifyPhoneDialogFragment.TAG
                )
            }
            4 -> {
                val email = fragment.binding.emailAddressEditText.text.toString()
                val dialog = EditProfileVerifyEmailDialogFragment()
                dialog.arguments = bundleOf("EXTRA_EMAIL" to email)
                // Retrying clears the email error and refreshes the verify buttons through
                // EditProfileClearErrors type 0.
                dialog.retryAction = { EditProfileClearErrors(fragment, 0).invoke() }
                dialog.show(
                    fragment.childFragmentManager,
                    EditProfileVerifyEmailDialogFragment.TAG
                )
            }
            9 -> {
                val countryInfo = view as CountryInfo
                val constraintLayout = fragment.binding
                // The prefix label is set first because the prefix sent to the view model is read
                // back from it below, after setCountryCode has reconfigured the number field for
                // the new country.
                constraintLayout.contactNumberPrefixTextView.text = countryInfo.countryCode
                fragment.selectedCountryInfo = countryInfo
                constraintLayout.contactNumberEditText.setCountryCode(countryInfo)
                val countryPrefix = constraintLayout.contactNumberPrefixTextView.text.toString()
                val contactNumber = constraintLayout.contactNumberEditText.cleanNumberFormat
                fragment.viewModel.updatePhoneNumber(countryPrefix, contactNumber)
            }
            else -> {
                // Any unlisted type opens the country picker, whose selection comes back here as
                // type 9.
                val dialog = CountryCodeDialogFragment()
                dialog.setOnCountryClickListener(
                    EditProfileInfoAction(
                        fragment,
                        9
                    )
                )
                dialog.show(fragment.childFragmentManager, CountryCodeDialogFragment.TAG)
            }
        }
        return Unit
    }
}
