/*
 * Suspends while collecting the repository's user flow, handing each value to a StateCollector.
 */
package myid

import app.articleedit.event.StateCollector
import ph.com.bellano.doctor.ui.main.profile.myid.MyIdViewModel

internal suspend fun MyIdViewModel.myIdFlowCollector() {
    this.authRepository.getUserFlow()
        .collect(StateCollector(this, 15))
}
