/*
 * Validates a price field against a minimum held in a shared Ref.DoubleRef. Because the minimum is
 * read on each call, later changes to the ref take effect.
 */
package app.onboarding.financial

import android.widget.EditText
import kotlin.jvm.internal.Ref
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment

/**
 * Validates a positive price: it must be a multiple of 50 and at least the minimum price.
 */
class MinPriceValidator(
  private val fragment: OnboardingFinancialFragment,
  private val minPrice: Ref.DoubleRef,
): (EditText) -> Boolean {
  override fun invoke(editText: EditText): Boolean = with(fragment) {
    val currentPrice = editText.text.toString().toDoubleOrNull() ?: 0.0
    val priceChat = binding.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0

    // Zero, blank or unparsable input counts as 0.0 and passes.
    if (currentPrice > 0.0) {
      // The chat price's error is shown independently of the returned result.
      if (priceChat % 50.0 != 0.0) {
        binding.priceChatInputFieldLayout.showError(getString(R.string.edit_profile_financial_price_chat_per_consultation_error_min, 350.0))
      }
      (currentPrice % 50.0 == 0.0) && (currentPrice >= minPrice.element)
    } else {
      true
    }
  }
}
