/*
 * Fetches one referral's detail from the doctor repository and passes it to a StateCollector bound
 * to the view model.
 */
package app.referral.state

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.flow
import ph.com.bellano.doctor.ui.main.referral.detail.ReferralDetailViewModel

class ReferralLoadFlow(private val viewModel: ReferralDetailViewModel, private val referralId: String) {
    suspend fun load() {
        val repo = viewModel.doctorRepository
        // The cold flow emits at most once, so each load call delivers one result.
        flow { repo.getReferralDetail(referralId).apply { emit(this) } }
                .collect(StateCollector(viewModel, 19))
    }
}
