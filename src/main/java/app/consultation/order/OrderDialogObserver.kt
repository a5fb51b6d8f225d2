/*
 * Collects the order view model's events through a read-only shared view, passing each to a
 * StateCollector built from the fragment and 18.
 */
package app.consultation.order

import app.ui.state.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.history.consultation.order.OrderDialogFragment
import ph.com.bellano.doctor.ui.history.consultation.order.OrderViewModel

internal class OrderDialogObserver(
    private val fragment: OrderDialogFragment
) : suspend (CoroutineScope) -> Unit
{
    // Suspends until its coroutine is cancelled.
    override suspend fun invoke(scope: CoroutineScope)
        = fragment.viewModel
            .events
            .asSharedFlow()
            .collect(StateCollector(fragment, 18))
}
