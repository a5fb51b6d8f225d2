/*
 * Pairs an IncomingVideoStatistics instance with a kind that picks one of seven static int
 * accessors, and exposes the result as an IntSupplier evaluated on each getAsInt call.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class IncomingVideoIntSupplier implements IntSupplier {
    public final IncomingVideoStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public IncomingVideoIntSupplier(IncomingVideoStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final int getAsInt() {
        // Kinds 0 to 5 map to a, h, c, d, e and g in that order; kind 6 and every out-of-range
        // kind, such as -1 or 9, read i instead of throwing.
        switch (this.kind) {
            case 0:
                return IncomingVideoStatistics.a(this.statistics);
            case 1:
                return IncomingVideoStatistics.h(this.statistics);
            case 2:
                return IncomingVideoStatistics.c(this.statistics);
            case 3:
                return IncomingVideoStatistics.d(this.statistics);
            case 4:
                return IncomingVideoStatistics.e(this.statistics);
            case 5:
                return IncomingVideoStatistics.g(this.statistics);
            default:
                return IncomingVideoStatistics.i(this.statistics);
        }
    }
}
