/*
 * Collects the view model's events as a shared flow into a StateCollector built from the fragment
 * and 25, and stays suspended until it is cancelled.
 */
package passwordverify

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.password.verify.ForgotPasswordVerifyEmailFragment
import app.ui.state.StateCollector

suspend fun observeViewState(fragment: ForgotPasswordVerifyEmailFragment): Nothing = with(fragment) {
    viewModel.events.asSharedFlow().collect(StateCollector(this, 25))
}
