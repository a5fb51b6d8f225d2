/*
 * Turns one of two int accessors on a DataChannelSenderOptions into an IntSupplier; the options
 * object is captured at construction and the accessor is invoked on each getAsInt call.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class DataChannelSenderOptionsIntSupplier implements IntSupplier {
    public final DataChannelSenderOptions options;
    // Selects which accessor is invoked on the options.
    public final int kind;

    public DataChannelSenderOptionsIntSupplier(DataChannelSenderOptions options, int kind) {

        this.kind = kind;

        this.options = options;
    }

    @Override
    public final int getAsInt() {
        // Kind 0 selects b; every other value selects a.
        switch (this.kind) {
            case 0:
                return DataChannelSenderOptions.b(this.options);
            default:
                return DataChannelSenderOptions.a(this.options);
        }
    }
}
