/*
 * Text watcher for the profile form whose kind picks the field: kind 0 handles email and any other
 * kind the contact number. Only afterTextChanged acts. Each edit first clears the field's error,
 * then either validates the email in a view-model coroutine or saves the number.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment

class OnboardingTextWatcher(private val fragment: OnboardingProfileInfoFragment, private val kind: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                fragment.run {
                    binding.run {
                        emailAddressInputFieldLayout.updateError(false)
                    }
                    val model = viewModel
                    // Read before launch so the coroutine validates the text as it was at this
                    // edit; a null editable gives the string "null".
                    val emailAddress = editable.toString()
                    model.viewModelScope.launch {
                        ValidateEmail(
                            model,
                            emailAddress
                        ).invoke(this)
                    }
                }
            }
            else -> {
                fragment.run {
                    binding.run {
                        contactNumberInputFieldLayout.updateError(false)
                    }
                    // Saves on every edit, using the prefix view's text and the cleaned digits.
                    viewModel.savePhoneNumber(
                        binding.contactNumberPrefixTextView.text.toString(),
                        binding.contactNumberEditText.cleanNumberFormat.toString()
                    )
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
