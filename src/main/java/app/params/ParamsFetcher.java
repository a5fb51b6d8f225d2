/*
 * Asynchronously fetches FetchedParams for a required id and an optional secondaryId, and may fail
 * with a BackendException instead.
 */
package app.params;

import com.onesignal.common.exceptions.BackendException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ParamsFetcher {

    @Nullable
    Object fetchParams(@NotNull String id, @Nullable String secondaryId, @NotNull Continuation<? super FetchedParams> continuation) throws BackendException;
}
