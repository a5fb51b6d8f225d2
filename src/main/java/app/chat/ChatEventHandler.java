/*
 * Callback contract for chat client events: channel and connection changes, device registration,
 * new messages and incoming pushes with a PairCallback for the result, plus a setup hook and a
 * push toggle returning Kotlin Unit.
 */
package app.chat;

import io.getstream.chat.android.models.ConnectionData;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Device;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.PushMessage;

import kotlin.Unit;

public interface ChatEventHandler {
    Unit setPushEnabled(boolean enabled);

    void onChannelEvent(String str, String str2);

    void onConnectionEvent(ConnectionData connectionData);

    void onDeviceRegistered(Device device);

    void onNewMessage(Channel channel, Message message);

    void onPushReceived(PushMessage pushMessage, PairCallback pairCallback);

    void onSetup();
}
