/*
 * Collects the view model's events forever, passing each state to a StateCollector bound to this
 * fragment; it only ends by cancellation.
 */
package login

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.landing.login.LoginViewModel
import app.ui.state.StateCollector

internal suspend fun LoginFragment.collectLoginState(): Nothing = viewModel
    .events
    .asSharedFlow()
    .collect(StateCollector(this, 21))
