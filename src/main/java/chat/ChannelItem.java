/*
 * Abstract base for channel items that hold an enabled flag and expose a user, type and cid.
 * buildResult runs the client query first, then asks the subclass for the next item through
 * transitionTo, and wraps the data and that item into the returned result. getId chooses its
 * result by checking which concrete subclass this is.
 */
package chat;

import com.google.android.gms.internal.measurement.y4_2;

import io.getstream.chat.android.models.User;

import kotlin.NoWhenBranchMatchedException;
import app.stdlib.text.StringsKt;

import query.ChannelData;
import query.ChannelRequest;
import query.ChatClient;
import query.QueryRequest;

public abstract class ChannelItem {

    public boolean enabled = false;

    public ChannelItem() {
    }

    public ChannelItem(ChannelItem channelItem) {
        enabled = channelItem.enabled;
    }

    public y4_2 buildResult(ChannelRequest channelRequest, QueryRequest queryHandler, ChatClient chatClient) {

        ChannelData channelData = chatClient.query(channelRequest, queryHandler);

        // transitionTo needs the fetched data, so the query must finish before this call.
        ChannelItem next = transitionTo(queryHandler.type, channelData);
        return new y4_2(7, channelData, next);
    }

    public abstract String getType();

    public abstract String getCid();

    public String getId() {
        if (this instanceof PrefixedChannelItem) {
            return StringsKt.v(((PrefixedChannelItem) this).user.getId(), "!", "");
        }

        if (this instanceof PlainChannelItem) {
            return ((PlainChannelItem) this).user.getId();
        }

        // Only the prefixed and plain subclasses are handled; any other subclass reaching getId
        // throws.
        throw new NoWhenBranchMatchedException();
    }

    public abstract User getUser();

    public abstract ChannelItem transitionTo(Class state, ChannelData channelData);

    public abstract ChannelData findState(Class state);

    public ChannelItem(int i) {
    }
}
