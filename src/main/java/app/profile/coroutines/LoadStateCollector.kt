/*
 * Registers a listener on the fragment's leave adapter that builds a ProfileLegacyLambda of kind 6
 * for each load state and passes the state to it.
 */
package app.profile.coroutines

import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

internal class LoadStateCollector(
    private val fragment: ProfileLegacyFragment
) {
    fun collect() {
        fragment.leaveAdapter.addLoadStateListener { state ->
            ProfileLegacyLambda(fragment, 6).invoke(state)
        }
    }
}
