/*
 * No-argument Kotlin function whose invoke returns Unit whatever index it was built with.
 */
package app.chat.images;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {

    /**
     * Selects the switch branch; every branch, including default for out-of-range values, yields
     * Unit.INSTANCE.
     */
    public final int index;

    public UnitLambda(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
