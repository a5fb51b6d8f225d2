/*
 * Shows a high-priority reminder to return to an ongoing consultation, run as delayed one-time
 * work that MainActivity enqueues when the app leaves the foreground. Tapping it reopens
 * MainActivity with from_push_notification set, which reconnects the chat user there.
 */
package ph.com.bellano.doctor.ui.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import ph.com.bellano.doctor.R

class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val sharedPreferences = applicationContext.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val hasActiveChat = sharedPreferences.getBoolean("has_active_chat", false)
        // Both conditions are checked again because the chat may have ended or the app may have
        // returned during the delay; in a new process, isInForeground starts false.
        if (hasActiveChat && !MainActivity.isInForeground) {
            // The millisecond time is truncated to an Int, so each run normally gets a different
            // ID and does not replace an earlier reminder.
            val notificationId = System.currentTimeMillis().toInt()
            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("from_push_notification", true)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs and
            // updates its extras; FLAG_IMMUTABLE is required from Android 12.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "chat_notifications"
            val notificationChannel = NotificationChannel(
                channelId,
                "Chat Messages",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Notifications for new chat messages"
            }
            // Creating a channel that already exists does not reset its importance.
            notificationManager.createNotificationChannel(notificationChannel)
            val notification = NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.drawable.ic_bellano_logo)
                .setContentTitle("BellaNo")
                .setContentText("Your patient is waiting. Please return to your consultation.")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .build()
            notificationManager.notify(notificationId, notification)
        }
        // Returns success even when nothing is shown, so WorkManager does not retry.
        return Result.success()
    }
}
