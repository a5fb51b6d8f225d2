/*
 * Feeds paged referral history from the view model into the fragment's referral adapter,
 * cancelling a pending submission whenever newer paging data arrives.
 */
package app.profile.coroutines

import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

internal class ReferralFlowCollector(private val fragment: ProfileLegacyFragment) {
    suspend fun collect(): Unit = fragment.viewModel.pagedHistory().collectLatest {
        fragment.referralAdapter.submitData(it)
    }
}
