/*
 * Proto enum of message event kinds; each constant's number is its fixed wire value, 0 to 2.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum EventType implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    EventType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
