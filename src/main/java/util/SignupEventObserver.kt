/*
 * Feeds every event from the fragment's view-model flow into a StateCollector; the call suspends
 * until its coroutine is cancelled.
 */
package util

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.landing.signup.signup.SignupEmailFragment

internal class SignupEventObserver(val fragment: SignupEmailFragment) {
  suspend fun observe() {
    fragment.viewModel.eventFlow.asSharedFlow().collect(StateCollector(fragment, 26))
  }
}
