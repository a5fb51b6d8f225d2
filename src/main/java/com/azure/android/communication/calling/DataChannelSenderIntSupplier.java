/*
 * Exposes one of two int accessors of a DataChannelSender as an IntSupplier; the sender is
 * captured at construction and the static accessor runs anew on every getAsInt call.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class DataChannelSenderIntSupplier implements IntSupplier {
    public final DataChannelSender sender;
    // Selects which accessor is invoked on the sender.
    public final int kind;

    public DataChannelSenderIntSupplier(DataChannelSender sender, int kind) {

        this.kind = kind;

        this.sender = sender;
    }

    @Override
    public final int getAsInt() {
        // Any kind other than 0 reads through DataChannelSender.a.
        switch (this.kind) {
            case 0:
                return DataChannelSender.b(this.sender);
            default:
                return DataChannelSender.a(this.sender);
        }
    }
}
