/*
 * Checks the per-consultation price in an EditText against a minimum held in a shared DoubleRef
 * and a rule of multiples of 50, and also flags the chat price field.
 */
package app.onboarding.financial

import android.widget.EditText
import kotlin.jvm.internal.Ref
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment

class PerConsultationPriceValidator(
    private val fragment: OnboardingFinancialFragment,
    private val priceRef: Ref.DoubleRef
) : (EditText) -> Boolean {
    override fun invoke(editText: EditText): Boolean {
        // Blank or non-numeric text parses to 0.0, which skips every check and counts as valid.
        val perConsultation = editText.text.toString().toDoubleOrNull() ?: 0.0
        val perChatPerMinute = fragment.binding.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0
        var isValid = true

        if (perConsultation > 0) {
            // Minimum 50 increments
            if (perChatPerMinute % 50 != 0.0) {
                // This error is only shown, never cleared here, and does not change the returned
                // result.
                fragment.binding.priceChatInputFieldLayout.showError(
                    fragment.getString(
                        R.string.edit_profile_financial_price_chat_per_consultation_error_min,
                        priceRef.element
                    )
                )
            }

            // With a minimum of 100, 120 fails the multiple-of-50 rule and 50 is below the
            // minimum, while 150 passes; element is read on each call, so changes to the ref apply
            // at the next check.
            if (perConsultation % 50 != 0.0 || perConsultation < priceRef.element) {
                isValid = false
            }
        }

        return isValid
    }
}
