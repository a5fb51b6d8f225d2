/*
 * Makes one of three int accessors of OutgoingAudioStatistics available as an IntSupplier bound to
 * one statistics object, so the reading is taken when getAsInt is called.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class OutgoingAudioIntSupplier implements IntSupplier {
    public final OutgoingAudioStatistics statistics;
    // Selects which accessor is invoked on the statistics.
    public final int kind;

    public OutgoingAudioIntSupplier(OutgoingAudioStatistics statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final int getAsInt() {
        // Kind 0 reads a, kind 1 reads d, and any other kind reads b.
        switch (this.kind) {
            case 0:
                return OutgoingAudioStatistics.a(this.statistics);
            case 1:
                return OutgoingAudioStatistics.d(this.statistics);
            default:
                return OutgoingAudioStatistics.b(this.statistics);
        }
    }
}
