/*
 * Provides a single DoubleSupplier that can read a double from five different statistics types,
 * with kind deciding both the cast applied to the stored object and the static accessor called on
 * it.
 */
package com.azure.android.communication.calling;

import java.util.function.DoubleSupplier;

public final class MixedStatisticsDoubleSupplier implements DoubleSupplier {
    /**
     * Typed as Object because kinds 0 to 4 expect different classes; an object that is not an
     * instance of the class cast for its kind fails with ClassCastException when getAsDouble runs,
     * not at construction.
     */
    public final Object statistics;
    // Selects the statistics type and the accessor invoked on it.
    public final int kind;

    public MixedStatisticsDoubleSupplier(Object statistics, int kind) {

        this.kind = kind;

        this.statistics = statistics;
    }

    @Override
    public final double getAsDouble() {
        switch (this.kind) {
            case 0:
                return IncomingAudioStatistics.d((IncomingAudioStatistics) this.statistics);
            case 1:
                return IncomingDataChannelStatistics.b((IncomingDataChannelStatistics) this.statistics);
            case 2:
                return OutgoingAudioStatistics.c((OutgoingAudioStatistics) this.statistics);
            case 3:
                return OutgoingScreenShareStatistics.readFrameRate((OutgoingScreenShareStatistics) this.statistics);
            default:
                return OutgoingVideoStatistics.b((OutgoingVideoStatistics) this.statistics);
        }
    }
}
