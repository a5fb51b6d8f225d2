package cyvelio

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailFragment

/**
 * Suspends for as long as the events flow is collected.
 */
suspend fun ZendeTraDetailFragment.collectViewState() {
    viewModel.events.asSharedFlow().collect(UiStateCollector(this, 13))
}
