/*
 * Holds one shared lazy value, which the supplier builds on first read.
 */
package deferred;

import kotlin.Lazy;
import kotlin.LazyKt;

import suppliers.ValueSupplier;

public abstract class DeferredValues {
    public static final Lazy lazyValue$delegate = LazyKt.lazy(new ValueSupplier(4));

}
