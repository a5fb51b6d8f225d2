package app.signup.verify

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
        // the events are handled by the fragment
        fragment.viewModel.eventFlow.asSharedFlow().collect { event ->
            fragment.handleEvent(event)
        }
    }

}
