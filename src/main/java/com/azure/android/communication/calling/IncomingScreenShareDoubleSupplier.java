/*
 * Exposes one of two double-valued accessors of IncomingScreenShareStatistics as a DoubleSupplier,
 * while the int-valued accessors of that class are reached through IncomingScreenShareIntSupplier.
 */
package com.azure.android.communication.calling;

import java.util.function.DoubleSupplier;

public final class IncomingScreenShareDoubleSupplier implements DoubleSupplier {
    public final IncomingScreenShareStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public IncomingScreenShareDoubleSupplier(IncomingScreenShareStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final double getAsDouble() {
        // Kind 0 reads h; any other kind reads e.
        switch (this.kind) {
            case 0:
                return IncomingScreenShareStatistics.h(this.statistics);
            default:
                return IncomingScreenShareStatistics.e(this.statistics);
        }
    }
}
