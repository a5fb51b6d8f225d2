/*
 * Asynchronous storage for in-app messages. Each method takes a Kotlin Continuation and may return
 * null; it resumes with Unit for cleaning and saving, or with a List of InAppMessage for listing.
 */
package app.fenriria;

import com.onesignal.inAppMessages.internal.InAppMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InAppMessageStore {

    @Nullable
    Object cleanCachedInAppMessages(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object listInAppMessages(@NotNull Continuation<? super List<InAppMessage>> continuation);

    @Nullable
    Object saveInAppMessage(@NotNull InAppMessage inAppMessage, @NotNull Continuation<? super Unit> continuation);
}
