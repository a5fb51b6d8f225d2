/*
 * Opens the private "AnalyticsPrefs" preferences file at construction and exposes it with the
 * given Smartech tracker.
 */
package app.analytics2

import android.content.Context
import android.content.SharedPreferences
import app.analytics.SmartechUserTracker

class AnalyticsPrefs(
    context: Context,
    val netCoreHelper: SmartechUserTracker
) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("AnalyticsPrefs", Context.MODE_PRIVATE)
}
