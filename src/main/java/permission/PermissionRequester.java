/*
 * Contract for asking for a permission as a suspending call whose Boolean outcome resumes the
 * continuation, alongside a shared flag that can be read and written.
 */
package permission;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PermissionRequester {
    boolean isShared();

    void setShared(boolean shared);

    @Nullable
    Object requestPermission(@NotNull Continuation<? super Boolean> continuation);
}
