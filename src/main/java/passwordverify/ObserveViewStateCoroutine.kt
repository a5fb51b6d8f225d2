package passwordverify

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.password.verify.ForgotPasswordVerifyEmailFragment
import app.ui.state.StateCollector

suspend fun observeViewState(fragment: ForgotPasswordVerifyEmailFragment) = with(fragment) {
    // Suspends while collection runs, since a shared flow never completes by itself.
    viewModel.value.events.asSharedFlow().collect(StateCollector(this, 25))
}
