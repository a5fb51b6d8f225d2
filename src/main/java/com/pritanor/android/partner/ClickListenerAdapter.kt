/*
 * Adapts a Kotlin lambda to a click listener, routing by viewType before the lambda runs.
 */
package com.pritanor.android.partner

import android.view.View

class ClickListenerAdapter(private val listener: () -> Unit, val viewType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(viewType) {
            // Only viewType 0 passes the listener and clicked view to ClickListenerBinder. Any
            // other value invokes the listener directly.
            0 -> ClickListenerBinder.onViewClicked(listener, v)
            else -> listener()
        }
    }
}
