/*
 * Lets callers read one of four int values from an OutgoingVideoConstraints object through
 * IntSupplier, with kind choosing among readMaxHeight, readMaxWidth, readMaxBitrateInBps and
 * readMaxFrameRate.
 */
package com.azure.android.communication.calling;

import java.util.function.IntSupplier;

public final class OutgoingVideoConstraintsIntSupplier implements IntSupplier {
    public final OutgoingVideoConstraints constraints;
    // Selects which accessor is invoked on the constraints.
    public final int kind;

    public OutgoingVideoConstraintsIntSupplier(OutgoingVideoConstraints constraints, int kind) {

        this.kind = kind;

        this.constraints = constraints;
    }

    @Override
    public final int getAsInt() {
        // Height is kind 0 and width kind 1, the reverse of the width-first order in
        // OutgoingVideoIntSupplier; any kind other than 0 to 2 reads readMaxFrameRate.
        switch (this.kind) {
            case 0:
                return OutgoingVideoConstraints.readMaxHeight(this.constraints);
            case 1:
                return OutgoingVideoConstraints.readMaxWidth(this.constraints);
            case 2:
                return OutgoingVideoConstraints.readMaxBitrateInBps(this.constraints);
            default:
                return OutgoingVideoConstraints.readMaxFrameRate(this.constraints);
        }
    }
}
