/*
 * Acts as one function object per mode, either opening a document picker or validating a field of
 * EditProfileFinancialFragment. invoke casts its argument to a View for modes 0 and 1 and to an
 * EditText for every other mode, so callers must pass the matching type. The validators
 * dereference fragment.binding with !!, so they may run only while the fragment's view exists.
 */
package finance.edit.support

import android.view.View
import android.widget.EditText
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment

class FinancialFieldHandler(
    val fragment: EditProfileFinancialFragment,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (mode) {
        // launchFilePicker returns Unit, so invoke yields Unit for modes 0 and 1 and a Boolean for
        // the rest.
        0 -> launchFilePicker(p1 as View)
        1 -> launchFilePicker(p1 as View)
        2 -> spinnerTextRequired(p1 as EditText, position = 1)
        3 -> spinnerTextRequired(p1 as EditText, position = 2)
        4 -> validatePrice(p1 as EditText)
        5 -> spinnerTextRequired(p1 as EditText, position = 1)
        6 -> spinnerTextRequired(p1 as EditText, position = 1)
        else -> spinnerTextRequired(p1 as EditText, position = 1)
    }

    fun launchFilePicker(view: View) {
        // Mode 0 uses corPickerLauncher, and any other mode that reaches this method uses
        // orPickerLauncher. Both accept PNG, JPEG and PDF.
        if (mode == 0) {
            fragment.corPickerLauncher.launch(
                fragment.createDocumentPickerIntent(
                    title = fragment.getString(R.string.edit_profile_financial_cor_upload_picker),
                    mimeTypes = arrayOf("image/png", "image/jpeg", "application/pdf"),
                ),
            )
            return
        }
        fragment.orPickerLauncher.launch(
            fragment.createDocumentPickerIntent(
                title = fragment.getString(R.string.edit_profile_financial_or_upload_picker),
                mimeTypes = arrayOf("image/png", "image/jpeg", "application/pdf"),
            ),
        )
    }

    // The text is only required while the spinner is on the given position.
    private fun spinnerTextRequired(text: EditText, position: Int): Boolean {
        val spinnerSelected =
            fragment.binding!!.financeSpinner.selectedItemPosition == position
        // Example: with the spinner on 2 and position 1, an empty text passes. With the spinner on
        // 1, an empty text fails.
        return !spinnerSelected || text.text.isNotEmpty()
    }

    private fun validatePrice(text: EditText): Boolean {
        var isValid = true
        // Empty or unparsable text counts as 0.0.
        val pricePerConsultation = text.text.toString().toDoubleOrNull() ?: 0.0
        val priceChatPerConsultation =
            fragment.binding!!.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0

        // Only both prices being 0.0 makes the result false. Example: chat 375 clears the error,
        // then 375 % 50 = 25 shows the minimum error. Chat 400 only clears it. Chat 200 matches
        // neither branch and leaves any earlier error as it was.
        if (priceChatPerConsultation == 0.0 && pricePerConsultation == 0.0) {
            fragment.binding!!.priceChatInputFieldLayout.showError(
                fragment.getString(R.string.please_supply_pricing)
            )
            isValid = false
        } else if (priceChatPerConsultation >= 350.0 || priceChatPerConsultation == 0.0) {
            fragment.binding!!.priceChatInputFieldLayout.clearError()
            if (priceChatPerConsultation % 50 != 0.0) {
                fragment.binding!!.priceChatInputFieldLayout.showError(
                    fragment.getString(
                        R.string.edit_profile_financial_price_chat_per_consultation_error_min,
                        350.0,
                    )
                )
            }
        }
        return isValid
    }
}
