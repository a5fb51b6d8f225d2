/*
 * Adapts an int accessor on one of three data channel types to IntSupplier, so the accessor runs
 * only when getAsInt is called, not when the supplier is built.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class DataChannelIntSupplier implements IntSupplier {
    /**
     * Held as Object because its expected class depends on kind; a target of the wrong class fails
     * with ClassCastException inside getAsInt.
     */
    public final Object target;
    // Selects which accessor is invoked on the target.
    public final int kind;

    public DataChannelIntSupplier(Object target, int kind) {

        this.kind = kind;

        this.target = target;
    }

    @Override
    public final int getAsInt() {
        switch (this.kind) {
            case 0:
                return DataChannelReceiver.a((DataChannelReceiver) this.target);
            case 1:
                return IncomingDataChannelStatistics.a((IncomingDataChannelStatistics) this.target);
            default:
                return OutgoingDataChannelStatistics.a((OutgoingDataChannelStatistics) this.target);
        }
    }
}
