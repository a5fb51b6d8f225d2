/*
 * Feeds every event the change-password view model emits into the shared StateCollector, set up
 * for this fragment. Collecting a shared flow does not complete on its own, so collectState
 * suspends until the caller's coroutine is cancelled.
 */
package password

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.password.change.ChangePasswordForgottenFragment
import ph.com.bellano.doctor.ui.landing.password.change.ChangePasswordForgottenViewModel

class ChangePasswordStateCollector(private val fragment: ChangePasswordForgottenFragment) {

    suspend fun collectState() {
        fragment.viewModel.apply {
            this as ChangePasswordForgottenViewModel
            // 24 selects this fragment's branch in the shared collector
            events.asSharedFlow().collect(StateCollector(fragment, 24))
        }
    }

}
