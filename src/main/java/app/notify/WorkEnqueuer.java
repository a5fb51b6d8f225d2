/*
 * Contract for starting work on a notification from its key, id, optional JSON payload, timestamp,
 * and restore and priority flags, returning a boolean result.
 */
package app.notify;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface WorkEnqueuer {
    boolean beginEnqueueingWork(@NotNull Context context, @NotNull String notificationKey, int notificationId, @Nullable JSONObject payload, long timestamp, boolean isRestoring, boolean isHighPriority);
}
