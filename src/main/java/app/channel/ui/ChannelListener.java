/*
 * Callback that receives a chat channel, with a shared NoOpChannelListener default.
 */
package app.channel.ui;

import io.getstream.chat.android.models.Channel;

public interface ChannelListener {
    public static final NoOpChannelListener NO_OP = new NoOpChannelListener();

    void onChannel(Channel channel);
}
