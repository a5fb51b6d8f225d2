// Stand-in for the Smartech SDK's logger: writes to android.util.Log.
package com.pritanor.android.logger

import android.util.Log

object SMTLogger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun internal(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun printStackTrace(t: Throwable) {
        Log.e("SMTLogger", Log.getStackTraceString(t))
    }
}
