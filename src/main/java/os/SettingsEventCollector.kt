/*
 * Routes every event from the settings view model's shared flow to a StateCollector built with the
 * fragment and code 22.
 */
package os

import kotlinx.coroutines.flow.asSharedFlow
import app.articleedit.event.StateCollector
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment

class SettingsEventCollector(private val fragment: SettingsFragment) {

    /**
     * Collecting a shared flow never completes, so this suspends until its coroutine is cancelled.
     */
    suspend fun collect() {
        fragment.viewModel.events.asSharedFlow().collect(StateCollector(fragment, 22))
    }
}
