/*
 * Builds an icon for a chat User and returns it through the given Continuation.
 */
package app.permissions;

import io.getstream.chat.android.models.User;

import kotlin.coroutines.Continuation;

public interface UserIconBuilder {
    Object buildIcon(User user, Continuation $completion);

}
