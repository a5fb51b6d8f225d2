/*
 * Wraps one MessagePayload; loading the class also constructs an IndexedCallback with arguments 18
 * and 0.
 */
package app.messaging;

import app.database.IndexedCallback;

public final class MessageHolder {

    public static final int EMPTY_FLAG = 0;

    static {
        new IndexedCallback(18, 0);
    }

    public final MessagePayload payload;

    public MessageHolder(MessagePayload payload) {
        this.payload = payload;
    }
}
