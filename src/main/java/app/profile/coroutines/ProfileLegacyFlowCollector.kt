/*
 * Hands every event of the view model's shared flow to a StateCollector built from the fragment
 * and 13; since a shared flow never completes, the call suspends until its coroutine is cancelled.
 */
package app.profile.coroutines

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

internal class ProfileLegacyFlowCollector(private val fragment: ProfileLegacyFragment) {
    suspend fun collect(): Unit = fragment.viewModel.sharedEvents.asSharedFlow().collect(StateCollector(fragment, 13))
}
