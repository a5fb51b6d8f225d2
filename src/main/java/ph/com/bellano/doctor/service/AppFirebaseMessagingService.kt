/*
 * Receives push messages and token refreshes for the app. onMessageReceived turns a data message
 * of type message.new into a local chat notification, but only while MainActivity reports it is
 * not in the foreground. showChatNotification builds that notification with a tap intent back to
 * MainActivity. onNewToken passes each refreshed token to both the Smartech tracker and the Stream
 * push delegate, so both services receive the same token.
 */
package ph.com.bellano.doctor.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat

import app.analytics.SmartechUserTracker

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity

import io.getstream.android.push.firebase.FirebaseMessagingDelegate

@AndroidEntryPoint
class AppFirebaseMessagingService : Hilt_AppFirebaseMessagingService() {

    /**
     * Filled by Hilt when the service is created; onNewToken relies on it.
     */
    @Inject
    lateinit var smartechUserTracker: SmartechUserTracker

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // An IllegalStateException thrown anywhere in the handling is swallowed, so the message is
        // dropped without a notification.
        try {
            val type = message.data["type"]
            val additionalData = message.data

            // Any other type, or a message arriving while MainActivity is in front, produces no
            // notification; a missing message field falls back to the default text.
            if (type == "message.new"  && !MainActivity.isInForeground) {
                val msgText = additionalData["message"] ?: "You have a new message"
                showChatNotification(msgText)
            }
        } catch (e: IllegalStateException) {
        }
    }

    private fun showChatNotification(msg: String) {
        // The millisecond clock, cut to its low 32 bits, gives a fresh id for each call made in a
        // different millisecond, so separate messages stack as separate notifications instead of
        // replacing one another.
        val id = System.currentTimeMillis().toInt()

        val mainIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("from_push_notification", true)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are refreshed each time; FLAG_IMMUTABLE stops the receiver
        // from altering it.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, mainIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            "chat_notifications",
            "Chat Messages",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Notifications for new chat messages"
        }

        // Registering an existing channel id again does not reset its importance, so this runs on
        // every message and the channel appears on first use.
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, "chat_notifications")
            .setSmallIcon(R.drawable.ic_bellano_logo)
            .setContentTitle("Medivo")
            .setContentText(msg)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()

        notificationManager.notify(id, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        smartechUserTracker.smartech.setDevicePushToken(token)
        try {
            // If the Stream registration throws IllegalStateException, the error is ignored; the
            // Smartech token above has already been set by then.
            FirebaseMessagingDelegate.registerFirebaseToken(token, "doctor_getstream_config")
        } catch (e: IllegalStateException) {

        }
    }
}
