/*
 * Implements a shared lambda shape for the financial onboarding form. Modes 0 and 1 receive a
 * clicked view and launch a file picker through the fragment's certificate or receipt launcher.
 * Any other mode receives the price field and returns whether pricing is acceptable, updating the
 * chat-price error as a side effect.
 */
package app.onboarding.financial

import android.view.View
import android.widget.EditText
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment

/**
 * Modes 0 and 1 open a document picker on click; any other mode validates the consultation price.
 */
class FinancialInputLambda(
  private val fragment: OnboardingFinancialFragment,
  private val mode: Int,
): (Any?) -> Any {
  /**
   * Returns Unit for the click modes and a Boolean for validation, so the declared result type is
   * Any. A wrong argument type fails the cast.
   */
  override fun invoke(editText: Any?): Any = when (mode) {
    0 -> {
      onUploadClick(editText as View)
      Unit
    }
    1 -> {
      onUploadClick(editText as View)
      Unit
    }
    else -> isPricingValid(editText as EditText)
  }

  private fun onUploadClick(view: View) {
    if (mode == 0) {
      val launcher = fragment.corUploadLauncher
      val title = fragment.getString(R.string.onboarding_financial_cor_upload_picker)
      // The picker accepts PNG, JPEG and PDF files.
      launcher.launch(fragment.createFilePickerIntent(title, arrayOf("image/png", "image/jpeg", "application/pdf")))
    } else {
      val launcher = fragment.orUploadLauncher
      val title = fragment.getString(R.string.onboarding_financial_or_upload_picker)
      launcher.launch(fragment.createFilePickerIntent(title, arrayOf("image/png", "image/jpeg", "application/pdf")))
    }
  }

  private fun isPricingValid(editText: EditText): Boolean = with(fragment) {
    val currentPrice = editText.text.toString().toDoubleOrNull() ?: 0.0
    val priceChat = binding.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0

    // A blank or unparsable field counts as 0.0, so both fields empty fails.
    if (priceChat == 0.0 && currentPrice == 0.0) {
      binding.priceChatInputFieldLayout.showError(getString(R.string.please_supply_pricing))
      false
    } else {
      // A chat price between 0 and 350 leaves the field's existing error unchanged. The method
      // still returns true.
      if (priceChat >= 350.0 || priceChat == 0.0) {
        binding.priceChatInputFieldLayout.clearError()
        // For example, a chat price of 375 clears the error, then shows it again because 375 % 50
        // is 25. The result stays true.
        if (priceChat % 50.0 != 0.0) {
          binding.priceChatInputFieldLayout.showError(getString(R.string.edit_profile_financial_price_chat_per_consultation_error_min, 350.0))
        }
      }
      true
    }
  }
}
