/*
 * Contract for an event notifier that reports whether push permission can be requested and asks
 * for it as a suspending call whose Boolean outcome resumes the continuation.
 */
package notification2;

import com.onesignal.common.events.IEventNotifier;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushPermissionPrompt extends IEventNotifier {
    boolean getCanRequestPermission();

    @Override
    boolean getHasSubscribers();

    @Nullable
    Object prompt(boolean fallback, @NotNull Continuation<? super Boolean> continuation);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
