/*
 * Suspends until cancelled, passing each view model event to a StateCollector bound to this
 * fragment.
 */
package myid

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.profile.myid.MyIdFragment

internal suspend fun MyIdFragment.myIdEventCollector() {
    viewModel.eventFlow.asSharedFlow()
        .collect(StateCollector(this, 14))
}
