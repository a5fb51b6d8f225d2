// Stand-in for OneSignal's notification permission manager: no system prompt, the permission stays as it is.
package com.onesignal.notifications

interface INotificationsManager {
    val permission: Boolean

    suspend fun requestPermission(fallbackToSettings: Boolean): Boolean
}
