// Stand-in for the Smartech SDK's click binder: runs the listener for the clicked view.
package com.pritanor.android.partner

import android.view.View

object ClickListenerBinder {
    @JvmStatic
    fun onViewClicked(listener: () -> Unit, view: View?) {
        listener()
    }
}
