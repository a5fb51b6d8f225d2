// Stand-in for the OneSignal push SDK (com.onesignal, not served by the registry): keeps the app id and the external user id; registers nothing.
package com.onesignal

import android.content.Context
import com.onesignal.debug.IDebugManager
import com.onesignal.debug.LogLevel
import com.onesignal.notifications.INotificationsManager

object OneSignal {
    var appId: String? = null
        private set
    var externalId: String? = null
        private set

    @JvmStatic
    val Debug: IDebugManager = object : IDebugManager {
        override var logLevel: LogLevel = LogLevel.WARN
    }

    @JvmStatic
    val Notifications: INotificationsManager = object : INotificationsManager {
        override var permission: Boolean = false
            private set

        override suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = permission
    }

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun login(externalId: String) {
        this.externalId = externalId
    }

    @JvmStatic
    fun logout() {
        externalId = null
    }
}
