/*
 * Decides whether the finance form's currently selected payout option has its required input
 * filled in. Position 2 only requires the spinner to move off its first entry. Every other
 * position requires its own text field to be non-empty, but only while the spinner is on that
 * position's mode.
 */
package app.onboarding.financial

import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment

/**
 * Checks that the input tied to the selected spinner option is not empty.
 */
class FieldFilledCheck(
  private val fragment: OnboardingFinancialFragment,
  private val targetPosition: Int,
): Function0<Boolean> {
  override fun invoke(): Boolean = with(fragment) {
    if (targetPosition == 2) {
      binding.financeSpinner.selectedItemPosition != 0
    } else {
      // Positions 1 and 3 map to spinner modes 2 and 1. Position 3 maps to mode 1 because the else
      // branch covers every position other than 1.
      val modeId = when (targetPosition) {
        1 -> 2
        else -> 1
      }

      val inputToCheck = when (targetPosition) {
        0 -> binding.branchNameEditText
        1 -> binding.mayaAccountNumberEditText
        3 -> binding.bankAccountNameEditText
        4 -> binding.bankAccountNumberEditText
        else -> binding.bankNameEditText
      }

      // The check passes when another mode is selected. For position 3 with the spinner at 2, it
      // passes even if the account name is empty.
      binding.financeSpinner.selectedItemPosition != modeId || inputToCheck.text.toString().isNotEmpty()
    }
  }
}
