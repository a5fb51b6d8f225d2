package app.onboarding.financial

import android.widget.EditText
import kotlin.jvm.internal.Ref
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment

/**
 * Requires at least one price and shows an error when the chat price is not a multiple of 50.
 */
class PriceValidator(
  private val fragment: OnboardingFinancialFragment,
  private val minPrice: Ref.DoubleRef,
): (EditText) -> Boolean {
  override fun invoke(editText: EditText): Boolean = with(fragment) {
    val currentPrice = editText.text.toString().toDoubleOrNull() ?: 0.0
    // Reads the chat price and reports on its field.
    val chatPrice = binding.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0

    // Fails only when both prices are zero or unparsable.
    if (chatPrice == 0.0 && currentPrice == 0.0) {
      binding.priceChatInputFieldLayout.showError(getString(R.string.please_supply_pricing))
      false
    } else {
      // A nonzero chat price below minPrice leaves any earlier error untouched. Otherwise the
      // error is cleared and shown again when the price is not a multiple of 50, e.g. 425.
      if (chatPrice >= minPrice.element || chatPrice == 0.0) {
        binding.priceChatInputFieldLayout.clearError()
        if (chatPrice % 50.0 != 0.0) {
          binding.priceChatInputFieldLayout.showError(getString(R.string.edit_profile_financial_price_chat_per_consultation_error_min, minPrice.element))
        }
      }

      // Any nonzero price gives true, even while the chat error is showing.
      true
    }
  }
}
