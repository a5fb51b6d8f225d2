/*
 * Refreshes the activity's update state on each feature flag event. collectLatest cancels any
 * refresh still running when a newer event arrives.
 */
package systemupdate

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.system.SystemUpdateActivity

class SystemUpdateObserver(private val activity: SystemUpdateActivity) {

    /**
     * Suspends until its coroutine is cancelled, since a shared flow never completes.
     */
    suspend fun observe() {
        activity.featureFlagData.events.asSharedFlow()
            .collectLatest {
                activity.refreshUpdateState()
            }
    }
}
