/*
 * Declares one notification operation in Kotlin's suspending style, whose Boolean outcome comes
 * back through the continuation.
 */
package notification;

import notification.payload.NotificationPayload;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Notifier {
   @Nullable
   Object displayNotification(@NotNull NotificationPayload payload, @NotNull Continuation<? super Boolean> continuation);
}
