/*
 * Passes each view model event to a StateCollector for the fragment; invoke suspends until
 * cancelled, as shared-flow collection never completes.
 */
package app.login.phoneverify

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyPhoneFragment
import app.ui.state.StateCollector

class ObserveVerifyStateCoroutine(
    private val fragment: LoginVerifyPhoneFragment,
) {

    suspend fun invoke() {
        fragment.viewModel.events.asSharedFlow().collect(StateCollector(fragment, 23))
    }
}
