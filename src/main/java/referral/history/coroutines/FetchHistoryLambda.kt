/*
 * Runs the doctor repository's insertAllRecords call with fixed arguments inside
 * NetworkUtils.runOrNull and discards whatever comes back.
 */
package referral.history.coroutines

import app.data.sync.InsertAllRecordsLambda
import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryViewModel

class FetchHistoryLambda(
    private val model: ReferralHistoryViewModel
) {
    suspend operator fun invoke() {
        NetworkUtils.runOrNull { model.doctorRepository.insertAllRecords(1, 1000) }
    }
}
