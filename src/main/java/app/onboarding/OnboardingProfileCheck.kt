/*
 * Runs small checks and UI updates on the profile-info fragment, chosen by kind. Kinds 1 to 3
 * return Booleans for required inputs: an uploaded picture path, a non-empty number and a chosen
 * gender. Kind 0 and any other kind return Unit after marking the email or the phone as verified.
 */
package app.onboarding

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment

class OnboardingProfileCheck(private val fragment: OnboardingProfileInfoFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.run {
                    // Refreshes the button state before the verified label is shown; in this file
                    // only the email path does this, and the phone path below does not.
                    updateButtonState()
                    binding.run {
                        emailAddressInputFieldLayout.updateError(false)
                        // The dialog calls this once the code is verified.
                        verifyEmailTextView.text = getString(R.string.onboarding_profile_email_verified)
                    }
                }
                Unit
            }
            1 -> {
                fragment.run {
                    viewModel.onboardingProfileInfo.prcPicture.isNotEmpty()
                }
            }
            2 -> {
                fragment.run {
                    binding.run {
                        contactNumberEditText.cleanNumberFormat.isNotEmpty()
                    }
                }
            }
            3 -> {
                fragment.run {
                    // With no button checked the id is -1, which matches neither id and yields
                    // false.
                    binding.run { genderRadioGroup.checkedRadioButtonId == R.id.genderFemaleRadioButton || genderRadioGroup.checkedRadioButtonId == R.id.genderMaleRadioButton }
                }
            }
            else -> {
                fragment.run {
                    binding.run {
                        contactNumberInputFieldLayout.updateError(false)
                        // The dialog calls this once the code is verified.
                        verifyPhoneTextView.text = getString(R.string.onboarding_profile_contact_number_verified)
                    }
                }
                Unit
            }
        }
    }
}
