/*
 * Implements TelecomManagerIncomingCallListener by forwarding each incoming call event, together
 * with the TelecomManagerOptions captured at construction, to a static handler on CallClient$5 or
 * CallClient$6.
 */
package com.azure.android.communication.calling;

public final class TelecomIncomingCallForwarder implements TelecomManagerIncomingCallListener {
    public final TelecomManagerOptions options;
    // Selects which handler receives the incoming call event.
    public final int kind;

    public TelecomIncomingCallForwarder(TelecomManagerOptions options, int kind) {

        this.kind = kind;

        this.options = options;
    }

    @Override
    public final void onTelecomManagerIncomingCall(TelecomManagerIncomingCallEvent incomingCallEvent) {
        // Kind 0 goes to CallClient$5 and any other kind to CallClient$6, mirroring the 0 versus
        // non-zero split in CallClientTask.
        switch (this.kind) {
            case 0:
                CallClient$5.a(this.options, incomingCallEvent);
                return;
            default:
                CallClient$6.a(this.options, incomingCallEvent);
                return;
        }
    }
}
