/*
 * Validates the consultation price field. The result is true when the price is 0 or unparsable, or
 * when it is a multiple of 50 no lower than minimumDivisibleRef.element.
 */
package finance.edit.support

import android.widget.EditText
import kotlin.jvm.internal.Ref
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment

class PriceValidator(
    val fragment: EditProfileFinancialFragment,
    val minimumDivisibleRef: Ref.DoubleRef,
) : (EditText) -> Boolean {

    /**
     * The chat price error is shown as a side effect and never changes the returned value.
     */
    override fun invoke(priceEditText: EditText): Boolean {
        var divisibleOk = true
        val price = priceEditText.text.toString().toDoubleOrNull() ?: 0.0
        val priceChat =
            fragment.binding!!.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0
        if (price > 0) {
            if (priceChat % 50 != 0.0) {
                fragment.binding!!.priceChatInputFieldLayout.showError(
                    fragment.getString(
                        R.string.edit_profile_financial_price_chat_per_consultation_error_min,
                        350.0,
                    )
                )
            }
            // The minimum is read through the Ref on each call, so later changes to it apply.
            // Example with a minimum of 300: 250 fails, 350 passes, 375 fails.
            if (price % 50 != 0.0 || !(price >= minimumDivisibleRef.element)) {
                divisibleOk = false
            }
        }
        return divisibleOk
    }
}
