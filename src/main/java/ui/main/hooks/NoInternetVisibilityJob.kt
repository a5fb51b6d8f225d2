/*
 * Sets the no-internet banner from a connection flag fixed at construction, so a changed
 * connection needs a new instance.
 */
package ui.main.hooks

import android.view.View
import ph.com.bellano.doctor.ui.main.MainActivity

class NoInternetVisibilityJob(
    private val activity: MainActivity,
    private val hasInternetConnection: Boolean,
) {
    fun updateVisibility() {
        activity.viewBinding.noInternetTextView.visibility = when {
            hasInternetConnection -> View.GONE
            else -> View.VISIBLE
        }
    }
}
