/*
 * Handles clicks for two actions on the experimental-settings screen, picked by the index fixed at
 * construction. Index 0 resets the feature flags synchronously, re-syncs the switches and shows a
 * success alert. Any other index shows a loading indicator and loads the remote system config in a
 * GlobalScope coroutine.
 */
package app.settings.experimental

import android.view.View

import app.common.api.SystemConfigLoader
import app.image.DispatchLambda
import app.util2.DialogAndQueryHelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ph.com.bellano.doctor.ui.main.settings.experimental.ExperimentalFragment

public class ExperimentalClickListener(
    private val fragment: ExperimentalFragment,
    private val index: Int
) : (View) -> Unit {
    public override fun invoke(v: View) {
        when (index) {
            0 -> {
                fragment.featureFlagDataManager.resetFeatureFlags()

                fragment.syncSwitchStates()

                val alert = DialogAndQueryHelper.createAlertDialogForFragment(fragment)

                alert.showSuccess()
                alert.setTitleText("Configuration Restored")
                // "prod".uppercase() gives "PROD", so the alert reads "You have successfully reset
                // the app to PROD default configuration!".
                alert.setMessage("You have successfully reset the app to ${"prod".uppercase()} default configuration!")
                alert.show()
            }
            else -> {
                fragment.showLoading("Fetching remote config")
                // The loader gets an onComplete callback that builds a DispatchLambda for this
                // fragment and invokes it at once. Nothing in this method hides the loading
                // indicator again.
                GlobalScope.launch {
                    SystemConfigLoader(
                        owner = fragment.featureFlagDataManager,
                        onComplete = { DispatchLambda(target = fragment, kind = 17)() }
                    ).load()
                }
            }
        }
    }
}
