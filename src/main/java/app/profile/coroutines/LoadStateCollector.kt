package app.profile.coroutines

import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

class LoadStateCollector(
    private val fragment: ProfileLegacyFragment
) {
    fun collect() {
        // Every load state the adapter reports is handed to the fragment unchanged.
        fragment.leaveAdapter.addLoadStateListener { state ->
            fragment.updateLeaveState(state)
        }
    }
}
