// Stand-in for the Smartech push SDK (com.pritanor = Netcore Smartech): one instance per process; shows nothing.
package com.pritanor.android.smartechpush

import android.content.Context
import java.lang.ref.WeakReference

class SmartPush private constructor(val context: WeakReference<Context>) {
    companion object {
        @Volatile
        private var instance: SmartPush? = null

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): SmartPush =
            instance ?: synchronized(this) { instance ?: SmartPush(context).also { instance = it } }
    }
}
