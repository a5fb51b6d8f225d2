package collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of the collected flow on to [collector]; [index] names the flow it collects.
 */
class CollectorMapper(
    private val collector: FlowCollector<Any?>,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
