/*
 * Registers a DispatchLambda bound to the fragment as the consultation adapter's load-state
 * listener, through its invoke method.
 */
package consultation.history

import app.diskcache.DispatchLambda
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryFragment

class LoadStateListenerAttacher(private val fragment: ConsultationHistoryFragment) {
    suspend fun attach() {
        fragment.consultationAdapter.addLoadStateListener(DispatchLambda(fragment, 10)::invoke)
    }
}
