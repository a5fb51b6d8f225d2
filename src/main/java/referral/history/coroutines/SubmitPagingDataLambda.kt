/*
 * Forwards each PagingData emission to the referral history adapter, whose submitData suspends
 * while that generation stays current.
 */
package referral.history.coroutines

import androidx.paging.PagingData
import app.model.Referral
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragment

class SubmitPagingDataLambda(
    private val fragment: ReferralHistoryFragment
) {
    suspend operator fun invoke(pagingData: PagingData<Referral>) {
        fragment.adapter.submitData(pagingData)
    }
}
