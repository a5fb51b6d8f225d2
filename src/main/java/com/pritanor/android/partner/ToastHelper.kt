/*
 * Shows long toasts either on a given activity or on the current activity from the lifecycle
 * callback. One entry point posts the toast through StatusBarStyleRunnable with action 0 so it
 * runs on the UI thread.
 */
package com.pritanor.android.partner

import android.app.Activity
import android.widget.Toast
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.logger.SMTLogger

object ToastHelper {


    /**
     * Exposed as a static method to Java callers, with no thread switching, so it must be called
     * from the UI thread.
     */
    @JvmStatic
    fun showToastStatic(activity: Activity, message: String) {
        makeToast(activity, message)
    }

    /**
     * Does nothing when no current activity is held. Any error is logged instead of propagating.
     */
    fun showToast(message: String) {
        try {
            SMTActivityLifecycleCallback.getInstance().activity
                ?.get()
                ?.let { activity ->
                    makeToast(activity, message)
                }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    fun showToastOnUiThread(message: String) {
        try {
            SMTActivityLifecycleCallback.getInstance().activity
                ?.get()
                ?.let { activity ->
                    activity.runOnUiThread(
                        StatusBarStyleRunnable(activity, message, 0)
                    )
                }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    private fun makeToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
