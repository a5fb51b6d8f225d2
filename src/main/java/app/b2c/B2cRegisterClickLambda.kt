/*
 * Handles the register button in the terms dialog. Nothing happens unless the agree box is
 * checked; otherwise it records the register onboarding type and dismisses with finishOnDismiss
 * cleared.
 */
package app.b2c

import android.view.View
import ph.com.bellano.doctor.ui.adb2c.B2CTermsDialogFragment

internal class B2cRegisterClickLambda(private val fragment: B2CTermsDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        if (fragment.viewBinding.agreeCheckBox.isChecked) {
            fragment.listener?.activity?.trackOnboardingType("EXTRA_ONBOARDING_TYPE_REGISTER")
            fragment.finishOnDismiss = false
            fragment.dismiss()
        }
    }
}
