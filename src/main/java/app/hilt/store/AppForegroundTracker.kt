/*
 * Tracks whether the app as a whole is in the foreground by counting started activities across the
 * lifecycle callbacks. The first start reports an install or update, sends an app_open event, and
 * may load the system config. The last stop cancels the unfinished "OnCall" work unless its
 * progress reports being online.
 */
package app.hilt.store

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.WorkManager
import app.analytics2.AnalyticsPrefs
import app.common.api.FeatureFlagData
import app.common.api.FeatureFlagPreferences
import app.common.api.SystemConfigLoader
import app.util.msg
import app.mixed.ValueHolder
import app.worker.progress.networkStatus
import app.worker.resume.NetworkStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppForegroundTracker(
    val workManager: WorkManager,
    val appsAnalytics: ValueHolder,
    val featureFlagData: FeatureFlagData
) : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities that have started but not yet stopped; a change from 0 to 1 means the app
     * came to the foreground, and back to 0 means it went to the background.
     */
    var startedActivities: Int = 0
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityStarted(activity: Activity) {
        // This is checked before the increment below, so only the first of several overlapping
        // starts runs this block.
        if (startedActivities == 0) {
            msg("onAppWentForeground")

            // App Version and Build Code difference check
            with(appsAnalytics.a as AnalyticsPrefs) {
                val x = sharedPreferences.getInt("APP_VERSION_CODE", -1)
                // A missing key reads as -1 and reports an install; a stored 247 reports an
                // update, while a stored 248 reports nothing.
                if (x == -1) {
                    msg("Reporting: app_install")
                } else if (x < 248) {
                    msg("Reporting: app_update")
                }
                // This is written on every foreground entry, so later starts compare against 248.
                sharedPreferences.edit().putInt("APP_VERSION_CODE", 248).commit()
                // track the app open event
                val eventParameters = emptyMap<String, Any>()
                netCoreHelper.smartech.trackEvent("app_open", HashMap(eventParameters))
                val parameters = eventParameters.entries.joinToString {
                    it.key + " = " + it.value
                }
                msg("Reporting: " + "app_open" + " parameter: \n" + parameters.ifEmpty { "No parameter set" } + " \n")
            }

            val r = featureFlagData as FeatureFlagPreferences
            val c = r
            // A missing key counts as not customized, so the config loads.
            if (!c.preferences.getBoolean("IS_CUSTOMIZED_CONFIG", false)) {
                GlobalScope.launch {
                    // run SystemConfigLoader only if config has not been customized
                    SystemConfigLoader(r, null).load()
                }
            }
        }
        startedActivities += 1
    }
    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) {
        // The count is decremented first, so the check below sees the count after this stop.
        startedActivities -= 1
        if (startedActivities == 0) {
            msg("onAppWentBackground")

            GlobalScope.launch {
                // When the app goes to background, cancel the unfinished work unless it reports being online
                val info = workManager.getWorkInfosForUniqueWork("OnCall").get().firstOrNull {
                    !it.state.isFinished
                }
                // A missing status counts as IDLE, so that work gets cancelled; with no unfinished
                // work, info is null and nothing is cancelled.
                if ((info?.progress?.networkStatus ?: NetworkStatus.IDLE) != NetworkStatus.ONLINE && info?.id != null) {
                    workManager.cancelWorkById(info.id)
                }
            }
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityDestroyed(activity: Activity) { }
}
