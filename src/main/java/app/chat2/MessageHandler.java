/*
 * Callback contract receiving a chat Message together with its cid string.
 */
package app.chat2;

import io.getstream.chat.android.models.Message;

public interface MessageHandler {

    void handleMessage(Message message, String cid);

}
