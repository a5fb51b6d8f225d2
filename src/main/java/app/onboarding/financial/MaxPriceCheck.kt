package app.onboarding.financial

import android.widget.EditText

/**
 * Checks that the entered price does not exceed the maximum price.
 */
class MaxPriceCheck(
  private val maxPrice: Double,
  private val mode: Int,
): (EditText) -> Boolean {
  override fun invoke(editText: EditText): Boolean = isNotAboveLimit(editText)

  fun isNotAboveLimit(editText: EditText): Boolean {
    val price = editText.text.toString().toDoubleOrNull() ?: 0.0

    // Written as a negated <= so that a NaN price also fails, while unparsable text counts as 0.0.
    if (!(price <= maxPrice)) {
      return false
    }

    return true
  }
}
