/*
 * Registers a DispatchLambda bound to the referral history fragment as the adapter's load state
 * listener.
 */
package referral.history.coroutines

import app.diskcache.DispatchLambda
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragment

class AddLoadStateListenerLambda(
    private val fragment: ReferralHistoryFragment
) {
    operator fun invoke() {
        fragment.adapter.addLoadStateListener(
            DispatchLambda(fragment, 23)::invoke
        )
    }
}
