/*
 * Proto enum of sender platforms; each constant's getNumber returns its fixed wire value, 0 to 3.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum PlatformType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    PlatformType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
