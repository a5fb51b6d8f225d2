/*
 * Collects the view model's shared events into a StateCollector bound to the fragment; a shared
 * flow never completes, so this returns only by cancellation.
 */
package app.profile.coroutines

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

class ProfileEventCollector(private val fragment: ProfileFragment) {

  suspend fun collect() {
    fragment.viewModel.sharedEvents.asSharedFlow()
      .collect(StateCollector(fragment, 12))
  }
}
