/*
 * Forwards the referral detail view model's events into a StateCollector bound to the fragment,
 * suspending while it collects.
 */
package app.referral.state

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.referral.detail.ReferralDetailFragment

class ReferralDetailCollector(private val fragment: ReferralDetailFragment) {
    suspend fun collectState() {
        fragment.viewModel.events.asSharedFlow().collect(StateCollector(fragment, 18))
    }
}
