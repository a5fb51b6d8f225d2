/*
 * Processes a notification record by casting source to c_2 and delegating; attempt defaults to
 * zero, and a non-c_2 source throws ClassCastException.
 */
package notification3

import com.onesignal.notifications.internal.restoration.impl.c_2
import records.NotificationRecord

object NotificationProcessingDefaults {

    suspend fun processNotification(source: ExceptionCatchingSource, notification: NotificationRecord, attempt: Int = 0): Any? =
        (source as c_2).processNotification(notification, attempt)
}
