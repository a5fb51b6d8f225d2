package app.signup.verify

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.signup.verify.SignupVerifyEmailFragment

class SignupVerifyEmailEventObserver(
    private val fragment: SignupVerifyEmailFragment
) {

    /**
     * Collecting a shared flow never completes, so this suspends until the calling coroutine is
     * cancelled.
     */
    suspend fun run() {
        // the events are shown on the fragment by the shared state collector
        fragment.viewModel.eventFlow.asSharedFlow().collect(StateCollector(fragment, 27))
    }

}
