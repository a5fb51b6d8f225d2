/*
 * Proto enum of message kinds; each constant carries its fixed wire number, 0 through 3, from
 * getNumber.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
