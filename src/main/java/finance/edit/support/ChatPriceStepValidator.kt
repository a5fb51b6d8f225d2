/*
 * Passes the checked EditText's price only in steps of 50 at or above the shared minimum, and
 * flags an off-step fragment priceEditText value on priceInputFieldLayout.
 */
package finance.edit.support

import android.widget.EditText
import kotlin.jvm.internal.Ref
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment

class ChatPriceStepValidator(
    private val fragment: EditProfileFinancialFragment,
    private val minPrice: Ref.DoubleRef
) : (EditText) -> Boolean {
    override fun invoke(editText: EditText): Boolean {
        val price = editText.text.toString().toDoubleOrNull() ?: 0.0
        val inPersonPrice = fragment.binding.priceEditText.text.toString().toDoubleOrNull() ?: 0.0

        // Zero, empty or unparseable input passes; with minimum 100, 150 passes while 125 and 50
        // fail.
        return if (price > 0) {
            // This error does not change the returned result.
            if (inPersonPrice % 50.0 != 0.0) {
                fragment.binding.priceInputFieldLayout.showError(
                    fragment.getString(
                        R.string.edit_profile_financial_price_chat_per_consultation_error_min,
                        minPrice.element
                    )
                )
            }

            // Valid only in steps of 50 and not below the minimum
            (price % 50.0 == 0.0 && price >= minPrice.element)
        } else {
            true
        }
    }
}
