/*
 * Declares one Kotlin suspending call that takes an integer limit and a continuation.
 */
package notifications;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationLimiter {

    @Nullable Object clearOldestOverLimit(int limit, @NotNull Continuation<? super Unit> continuation);
}
