/*
 * Streams paged data from the view model's pagedHistory flow into the fragment's referral adapter.
 */
package app.profile.coroutines

import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

class ReferralCollector(private val fragment: ProfileFragment) {

    suspend fun collect() {
        // collectLatest cancels a still-suspended submitData when a newer history snapshot
        // arrives.
        fragment.viewModel.pagedHistory().collectLatest {
            fragment.referralAdapter.submitData(it)
        }
    }
}
