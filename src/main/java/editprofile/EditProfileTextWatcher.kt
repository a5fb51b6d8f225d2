/*
 * Reacts to edits in the email or contact number field, chosen by the field type: each change
 * first hides that field's error, then email text is validated asynchronously while phone text is
 * pushed to the view model at once. Only afterTextChanged does any work.
 */
package editprofile

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment

class EditProfileTextWatcher(
    private val fragment: EditProfileInfoFragment,
    private val fieldType: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (fieldType) {
            0 -> {
                fragment.binding.apply {
                    emailAddressInputFieldLayout.updateError(false)
                    fragment.viewModel.apply {
                        // Validation runs in the view model's scope, so it continues after this
                        // callback returns.
                        viewModelScope.launch {
                            validateEmail(s.toString())
                        }
                    }
                }
            }
            else -> {
                fragment.binding.apply {
                    contactNumberInputFieldLayout.updateError(false)
                    // The prefix and the cleaned digits are sent together on every edit.
                    val countryPrefix = contactNumberPrefixTextView.text.toString()
                    val contactNumber = contactNumberEditText.cleanNumberFormat
                    fragment.viewModel.updatePhoneNumber(countryPrefix, contactNumber)
                }
            }
        }
    }
}
