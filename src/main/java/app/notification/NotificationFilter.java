/*
 * Two asynchronous checks, each resuming its Continuation with a Boolean: whether a notification
 * JSONObject may be opened from an Activity, and whether it may be received.
 */
package app.notification;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface NotificationFilter {

    @Nullable
    Object canOpenNotification(@NotNull Activity activity, @NotNull JSONObject json, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canReceiveNotification(@NotNull JSONObject json, @NotNull Continuation<? super Boolean> continuation);
}
