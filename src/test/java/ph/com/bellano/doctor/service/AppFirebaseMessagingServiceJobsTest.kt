/*
 * Checks how the app's Firebase messaging service handles a push by delivering intents the way the
 * platform does. Each test builds the service with Robolectric from an intent that carries
 * Firebase's action and extras, then passes that same intent to handleIntent, so the service's own
 * dispatch reads the extras. The chat test signs the driver in first. It then polls the shadowed
 * NotificationManager, because the notification may be posted after handleIntent returns. The
 * token test reads the registered token straight off the service's tracker.
 */
package ph.com.bellano.doctor.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFirebaseMessagingServiceJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aNewChatMessageShowsANotificationThatOpensTheMainScreen() {
        driver.signedIn()
        // Delivered as Firebase delivers a data message: its RECEIVE intent handed to the service.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .setClassName(driver.app, AppFirebaseMessagingService::class.java.name)
            .putExtra("google.message_id", "m-1")
            .putExtra("type", "message.new")
            .putExtra("message", "Hello doctor")
        // create() runs the service's onCreate before handleIntent gets the same intent, so the
        // message id, type and text arrive as the data payload.
        Robolectric.buildService(AppFirebaseMessagingService::class.java, push).create().get().handleIntent(push)

        val notifications = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(driver.runUntil { notifications.allNotifications.isNotEmpty() })
        // single() also fails if the push produced more than one notification, so the test checks
        // for exactly one.
        val notification = notifications.allNotifications.single()
        assertEquals("Hello doctor", shadowOf(notification).contentText.toString())

        // savedIntent is the intent the PendingIntent would start, so the tap target and its
        // extras can be read without sending it.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("from_push_notification", false))
    }

    @Test
    fun aNewTokenIsRegistered() {
        val newToken = Intent("com.google.firebase.messaging.NEW_TOKEN")
            .setClassName(driver.app, AppFirebaseMessagingService::class.java.name)
            .putExtra("token", "fcm-token-2")
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java, newToken).create().get()
        service.handleIntent(newToken)
        // The token is read right after handleIntent, with no polling, so it must already be
        // stored on the tracker when handleIntent returns.
        assertEquals("fcm-token-2", service.smartechUserTracker.smartech.devicePushToken)
    }
}
