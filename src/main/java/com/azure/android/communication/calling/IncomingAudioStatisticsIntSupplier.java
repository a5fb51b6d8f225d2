/*
 * Binds an IncomingAudioStatistics instance to one of three static int accessors and exposes it as
 * an IntSupplier, so callers can read that value on demand without knowing which accessor backs
 * it.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class IncomingAudioStatisticsIntSupplier implements IntSupplier {
    public final IncomingAudioStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public IncomingAudioStatisticsIntSupplier(IncomingAudioStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final int getAsInt() {
        // Kinds 0 and 1 are explicit; kind 2 and any other value read through a.
        switch (this.kind) {
            case 0:
                return IncomingAudioStatistics.c(this.statistics);
            case 1:
                return IncomingAudioStatistics.b(this.statistics);
            default:
                return IncomingAudioStatistics.a(this.statistics);
        }
    }
}
