package ui.login.coroutines

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment

/**
 * Collects the login view model's events and hands them to the fragment.
 */
class LoginEmailViewModelCollector(
    private val fragment: LoginEmailFragment
) {

    /**
     * Never returns normally, since SharedFlow collection only ends on cancellation; every event
     * goes to a fragment-bound StateCollector.
     */
    suspend fun collect(): Nothing =
        fragment.viewModel.events.asSharedFlow().collect(
            StateCollector(fragment, 22)
        )

}
