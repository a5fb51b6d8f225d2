/*
 * Adapts five int readers of OutgoingScreenShareStatistics to the IntSupplier interface; the
 * statistics object and a kind are fixed at construction and getAsInt forwards to the reader that
 * kind selects.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class OutgoingScreenShareIntSupplier implements IntSupplier {
    public final OutgoingScreenShareStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public OutgoingScreenShareIntSupplier(OutgoingScreenShareStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final int getAsInt() {
        // Only kinds 0 to 3 are matched; kind 4 and every other value, including negatives, go to
        // readStreamId, so any unexpected kind yields the readStreamId value.
        switch (this.kind) {
            case 0:
                return OutgoingScreenShareStatistics.readFrameWidth(this.statistics);
            case 1:
                return OutgoingScreenShareStatistics.readFrameHeight(this.statistics);
            case 2:
                return OutgoingScreenShareStatistics.readPacketCount(this.statistics);
            case 3:
                return OutgoingScreenShareStatistics.readBitrateInBps(this.statistics);
            default:
                return OutgoingScreenShareStatistics.readStreamId(this.statistics);
        }
    }
}
