/*
 * Wraps an IncomingScreenShareStatistics instance and a kind selector as an IntSupplier, mapping
 * kinds 0 through 5 to six distinct static accessors and every other kind to a seventh, so one
 * class serves seven int readings.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class IncomingScreenShareIntSupplier implements IntSupplier {
    public final IncomingScreenShareStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public IncomingScreenShareIntSupplier(IncomingScreenShareStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final int getAsInt() {
        // Kind 6, negative kinds and any kind above 5 all fall through to c, so an out-of-range
        // kind still returns a reading instead of failing at the switch.
        switch (this.kind) {
            case 0:
                return IncomingScreenShareStatistics.d(this.statistics);
            case 1:
                return IncomingScreenShareStatistics.a(this.statistics);
            case 2:
                return IncomingScreenShareStatistics.g(this.statistics);
            case 3:
                return IncomingScreenShareStatistics.b(this.statistics);
            case 4:
                return IncomingScreenShareStatistics.i(this.statistics);
            case 5:
                return IncomingScreenShareStatistics.f(this.statistics);
            default:
                return IncomingScreenShareStatistics.c(this.statistics);
        }
    }
}
