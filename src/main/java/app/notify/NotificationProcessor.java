/*
 * Contract for handling one notification's JSON payload, given its id, a restore flag and a
 * timestamp; the trailing Continuation and nullable Object return are how a Kotlin suspend
 * function appears to Java.
 */
package app.notify;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface NotificationProcessor {
    @Nullable
    Object processNotificationData(@NotNull Context context, int notificationId, @NotNull JSONObject payload, boolean isRestoring, long timestamp, @NotNull Continuation<? super Unit> continuation);
}
