/*
 * Checks the fragment's priceEditText value against the checked EditText's value, steps of 50 and
 * a shared minimum, reporting errors on priceInputFieldLayout.
 */
package finance.edit.support

import android.widget.EditText
import kotlin.jvm.internal.Ref
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment

class ChatPriceMinValidator(
    private val fragment: EditProfileFinancialFragment,
    private val minPrice: Ref.DoubleRef
) : (EditText) -> Boolean {
    override fun invoke(editText: EditText): Boolean {
        val price = fragment.binding.priceEditText.text.toString().toDoubleOrNull() ?: 0.0
        val inPersonPrice = editText.text.toString().toDoubleOrNull() ?: 0.0

        // Empty, unparseable or zero input counts as 0.0, so two blank fields fail with a pricing
        // error.
        if (price == 0.0 && inPersonPrice == 0.0) {
            fragment.binding.priceInputFieldLayout.showError(fragment.getString(R.string.please_supply_pricing))
            return false
        } else if (price >= minPrice.element || price == 0.0) {
            fragment.binding.priceInputFieldLayout.clearError()

            // Prices are expected in steps of 50
            if (price % 50.0 != 0.0) {
                // For example, with minimum 100 and price 120, the error is cleared, then 120 % 50
                // = 20 shows the minimum error.
                fragment.binding.priceInputFieldLayout.showError(
                    fragment.getString(
                        R.string.edit_profile_financial_price_chat_per_consultation_error_min,
                        minPrice.element
                    )
                )
            }
        }

        return true
    }
}
