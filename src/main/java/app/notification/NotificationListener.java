/*
 * Asynchronous callbacks that resume their Continuation with Unit. Opening is given the Activity
 * and a JSONArray; receiving is given a NotificationPayload.
 */
package app.notification;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import notifications.NotificationPayload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public interface NotificationListener {

    @Nullable
    Object onNotificationOpened(@NotNull Activity activity, @NotNull JSONArray jsonArray, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object onNotificationReceived(@NotNull NotificationPayload notificationPayload, @NotNull Continuation<? super Unit> continuation);
}
