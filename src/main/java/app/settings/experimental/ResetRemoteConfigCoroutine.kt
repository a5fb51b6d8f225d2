/*
 * Suspending step for the experimental fragment that hides its loading indicator, re-syncs its
 * switches, then shows a success alert reading "You have successfully reset the app to PROD remote
 * configuration!".
 */
package app.settings.experimental

import app.util2.DialogAndQueryHelper

import ph.com.bellano.doctor.ui.main.settings.experimental.ExperimentalFragment

internal class ResetRemoteConfigCoroutine(
    private val fragment: ExperimentalFragment,
) {
    public suspend operator fun invoke() {
        fragment.hideLoading()

        fragment.syncSwitchStates()

        val alert = DialogAndQueryHelper.createAlertDialogForFragment(fragment)

        alert.showSuccess()
        alert.setTitleText("Remote Configuration Restored")
        alert.setMessage("You have successfully reset the app to ${"prod".uppercase()} remote configuration!")
        alert.show()
    }
}
