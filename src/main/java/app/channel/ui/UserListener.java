/*
 * Callback that receives a chat user, with a shared NoOpUserListener default.
 */
package app.channel.ui;

import io.getstream.chat.android.models.User;

public interface UserListener {
    public static final NoOpUserListener NO_OP = new NoOpUserListener();

    void onUser(User user);
}
