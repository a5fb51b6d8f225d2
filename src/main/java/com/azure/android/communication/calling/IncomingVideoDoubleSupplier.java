/*
 * Exposes one of two double-valued accessors of IncomingVideoStatistics as a DoubleSupplier,
 * invoking it on the captured statistics object each time getAsDouble is called.
 */
package com.azure.android.communication.calling;

import java.util.function.DoubleSupplier;

public final class IncomingVideoDoubleSupplier implements DoubleSupplier {
    public final IncomingVideoStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public IncomingVideoDoubleSupplier(IncomingVideoStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final double getAsDouble() {
        // Kind 0 reads f; any other kind reads b.
        switch (this.kind) {
            case 0:
                return IncomingVideoStatistics.f(this.statistics);
            default:
                return IncomingVideoStatistics.b(this.statistics);
        }
    }
}
