/*
 * Registers a low-importance notification channel with id SYSTEM; calling createSystemChannel
 * again with the same id updates that channel rather than adding another.
 */
package app.hilt.store

import android.app.NotificationChannel
import android.app.NotificationManager

class SystemNotifier(val notificationManager: NotificationManager) {
    fun createSystemChannel() {
        val channel =
            NotificationChannel(
                "SYSTEM",
                "bellaNo Systems",
                NotificationManager.IMPORTANCE_LOW
            )
        channel.description = "System Generated Notification"
        notificationManager.createNotificationChannel(channel)
    }
}
