/*
 * Creates a prompt of type d for a prompt-type string, and the result may be null.
 */
package app.prompt;

import com.onesignal.inAppMessages.internal.prompt.impl.d;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PromptFactory {
    @Nullable
    d createPrompt(@NotNull String promptType);
}
