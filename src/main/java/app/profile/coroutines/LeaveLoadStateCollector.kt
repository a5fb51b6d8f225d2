/*
 * Registers a ProfileCallbacks listener, built from the fragment and 6, for load-state changes on
 * the fragment's leave adapter.
 */
package app.profile.coroutines

import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

class LeaveLoadStateCollector(private val fragment: ProfileFragment) {

    suspend fun collect() {
        ProfileCallbacks(fragment, 6).let(fragment.leaveAdapter::addLoadStateListener)
    }
}
