/*
 * Handles clicks on the system update screen. Type 0 opens the app's store listing, and any other
 * type postpones the update through the activity and exits.
 */
package systemupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import ph.com.bellano.doctor.ui.system.SystemUpdateActivity

class ClickHandler(private val activity: SystemUpdateActivity, private val type: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        if (type == 0) {
            try {
                // Throws ActivityNotFoundException when no installed app handles the market
                // scheme.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ph.com.bellano.doctor")))
            } catch (e: ActivityNotFoundException) {
                // No store app installed: fall back to the web listing
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ph.com.bellano.doctor")))
            }
        } else {
            SystemUpdateActivity.postponeUpdateAndExit(activity)
        }
    }
}
