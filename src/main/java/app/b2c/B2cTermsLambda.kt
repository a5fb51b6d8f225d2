/*
 * Packs several terms-dialog actions into one function object selected by an integer type. Type 0
 * records the login onboarding type and dismisses the dialog, 1 and 2 toggle the agree box, and 3
 * and 4 open the terms or privacy page as a child web dialog. Any other type returns the target's
 * ViewModelStore.
 */
package app.b2c

import androidx.activity.ComponentActivity
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.ui.adb2c.B2CTermsDialogFragment

internal class B2cTermsLambda(private val target: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // For types 0 to 4 the result is Unit from execute(), and target must be a
            // B2CTermsDialogFragment or the cast throws.
            0, 1, 2, 3, 4 -> execute()
            else -> (target as ComponentActivity).viewModelStore
        }
    }

    private fun execute() {
        // Only types 0 to 4 reach this method, so the else branch covers type 4 alone.
        when (type) {
            0 -> {
                val modal = (target as B2CTermsDialogFragment)
                modal.listener?.activity?.trackOnboardingType("EXTRA_ONBOARDING_TYPE_LOGIN")
                // Set before dismiss(), as the register click handler also does, so the value is
                // already in place when dismissal runs.
                modal.finishOnDismiss = false
                modal.dismiss()
            }
            1 -> {
                val modal = (target as B2CTermsDialogFragment)
                modal.viewBinding.agreeCheckBox.isChecked = !modal.viewBinding.agreeCheckBox.isChecked
            }
            2 -> {
                val modal = (target as B2CTermsDialogFragment)
                modal.viewBinding.agreeCheckBox.isChecked = !modal.viewBinding.agreeCheckBox.isChecked
            }
            3 -> {
                val modal = (target as B2CTermsDialogFragment)
                DialogAndQueryHelper.createWebDialog(null, null, "https://www.clinic-app.example/terms-and-conditions")
                        .show(modal.childFragmentManager, CommonWebDialogFragment.TAG)
            }
            else -> {
                val modal = (target as B2CTermsDialogFragment)
                DialogAndQueryHelper.createWebDialog(null, null, "https://www.clinic-app.example/privacy-policy")
                        .show(modal.childFragmentManager, CommonWebDialogFragment.TAG)
            }
        }
    }
}
