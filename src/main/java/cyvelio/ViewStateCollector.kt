/*
 * Renders each event the view model emits; collecting a shared flow suspends until the coroutine
 * is cancelled.
 */
package cyvelio

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailFragment

suspend fun ZendeTraDetailFragment.collectViewState() {
    viewModel.events.asSharedFlow().collect { render(it) }
}
