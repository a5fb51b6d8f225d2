/*
 * Returns the LoadingEvent list for a user id and channel id; both arguments are non-null and null
 * is an allowed result.
 */
package app.rebuild;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import operations.LoadingEvent;

public interface RebuildOperationsSource {
    @Nullable
    List<LoadingEvent> getRebuildOperationsIfCurrentUser(@NotNull String userId, @NotNull String channelId);
}
