/*
 * Clears a validation error on the edit-profile form or, for field type 1, reports whether the
 * contact number field holds any digits; the type fixed at construction picks the branch.
 */
package editprofile

import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment

class EditProfileClearErrors(
    private val fragment: EditProfileInfoFragment,
    private val fieldType: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        when (fieldType) {
            0 -> clearErrors()
            1 -> return fragment.binding.contactNumberEditText.cleanNumberFormat.isNotEmpty()
            else -> clearErrors()
        }
        return Unit
    }

    private fun clearErrors() {
        fragment.binding.apply {
            // Type 0 also refreshes the verify buttons before clearing the email error; every
            // other type clears only the contact number error.
            when (fieldType) {
                0 -> {
                    fragment.updateVerifyButtonsState()
                    emailAddressInputFieldLayout.updateError(false)
                }
                else -> {
                    contactNumberInputFieldLayout.updateError(false)
                }
            }
        }
    }
}
