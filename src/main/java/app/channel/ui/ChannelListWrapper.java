/*
 * Keeps the ChannelListView it is given in a final field, under the ChannelListCallbacks and
 * ChannelListLifecycle types.
 */
package app.channel.ui;

import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;

public final class ChannelListWrapper implements ChannelListCallbacks, ChannelListLifecycle {
    public final ChannelListView channelListView;

    public ChannelListWrapper(ChannelListView channelListView) {
        this.channelListView = channelListView;
    }
}
