/*
 * A Runnable for the UI thread that either shows a long toast with the given text or sets the
 * status bar icon appearance, chosen by action.
 */
package com.pritanor.android.partner

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

class StatusBarStyleRunnable(private val activity: Activity, private val style: String, private val action: Int): Runnable {
    override fun run() {
        when(action) {
            0 -> {
                // With action 0, style carries the toast message rather than a style name.
                ToastHelper.showToastStatic(activity, style)
            }
            else -> {
                val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                // Only the exact string "dark" requests light-status-bar mode, with dark icons.
                // Any other value turns it off.
                controller.isAppearanceLightStatusBars = style == "dark"
            }
        }
    }

}
