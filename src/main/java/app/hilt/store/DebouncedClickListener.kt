/*
 * Drops clicks that arrive within 300 ms of the last accepted one, and only accepted clicks reset
 * the timer. For example, a click accepted at 1000 ms causes one at 1200 to be ignored, while one
 * at 1350 is accepted.
 */
package app.hilt.store

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val callback: ViewAction
) : View.OnClickListener {

    private val intervalMs = 300
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {

        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMs) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()

        callback(v)
    }
}
