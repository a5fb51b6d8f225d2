/*
 * Contract that tests a chat channel, with a shared AllChannelsFilter instance as the default.
 */
package app.channel.ui;

import io.getstream.chat.android.models.Channel;

public interface ChannelFilter {
    public static final AllChannelsFilter ALL = new AllChannelsFilter();

    boolean matches(Channel channel);
}
