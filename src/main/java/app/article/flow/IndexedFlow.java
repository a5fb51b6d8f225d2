/*
 * Wraps a source flow so that collecting it collects the source instead, passing each emission
 * through a TransformingCollector that wraps the downstream collector. The index fixed at
 * construction picks the integer mode handed to that collector. Each collect call starts a fresh
 * collection of the source with a new wrapping collector, and the result is returned the way a
 * Kotlin suspend function with no value reports it.
 */
package app.article.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    public final int index;
    public final Flow source;

    public IndexedFlow(Flow source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The mode passed on is the index plus one for indices 0 through 6; for example, index 3
        // wraps the collector with mode 4.
        switch (this.index) {
            case 0:
                Object collect = this.source.collect(new TransformingCollector(flowCollector, 1), continuation);
                // The suspension marker must be returned unchanged so the coroutine machinery can
                // resume this call later. Any other result means the source collection has
                // finished, so Unit is returned in its place.
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.source.collect(new TransformingCollector(flowCollector, 2), continuation);
                return collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.source.collect(new TransformingCollector(flowCollector, 3), continuation);
                return collect3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.source.collect(new TransformingCollector(flowCollector, 4), continuation);
                return collect4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.source.collect(new TransformingCollector(flowCollector, 5), continuation);
                return collect5 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.source.collect(new TransformingCollector(flowCollector, 6), continuation);
                return collect6 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = this.source.collect(new TransformingCollector(flowCollector, 7), continuation);
                return collect7 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect7 : Unit.INSTANCE;
            // Negative indices and every index from 7 upward land here and all use mode 8.
            default:
                Object collect8 = this.source.collect(new TransformingCollector(flowCollector, 8), continuation);
                return collect8 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect8 : Unit.INSTANCE;
        }
    }
}
