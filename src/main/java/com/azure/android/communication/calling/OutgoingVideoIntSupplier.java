/*
 * Exposes five int readers of OutgoingVideoStatistics as an IntSupplier, the reader being picked
 * by kind each time getAsInt runs on the captured statistics object.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class OutgoingVideoIntSupplier implements IntSupplier {
    public final OutgoingVideoStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public OutgoingVideoIntSupplier(OutgoingVideoStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final int getAsInt() {
        // The order differs from OutgoingScreenShareIntSupplier: here kind 1 is readStreamId and
        // height is the default, so kind 4 or any value outside 0 to 3 reads readFrameHeight.
        switch (this.kind) {
            case 0:
                return OutgoingVideoStatistics.readFrameWidth(this.statistics);
            case 1:
                return OutgoingVideoStatistics.readStreamId(this.statistics);
            case 2:
                return OutgoingVideoStatistics.readBitrateInBps(this.statistics);
            case 3:
                return OutgoingVideoStatistics.readPacketCount(this.statistics);
            default:
                return OutgoingVideoStatistics.readFrameHeight(this.statistics);
        }
    }
}
