/*
 * Suspends while collecting the view model's events, passing each one to a StateCollector built
 * from the fragment and code 25, until the calling coroutine is cancelled.
 */
package deleteaccount

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountFragment

class DeleteAccountEventCollector(private val fragment: DeleteAccountFragment) {
    suspend fun collectEvents() {
        fragment.viewModel.events.asSharedFlow().collect(StateCollector(fragment, 25))
    }
}
