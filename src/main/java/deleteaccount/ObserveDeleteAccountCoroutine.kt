/*
 * Feeds every event from the fragment's view model into a StateCollector and suspends while
 * collection runs.
 */
package deleteaccount

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountDialogFragment

class ObserveDeleteAccountCoroutine(private val fragment: DeleteAccountDialogFragment) {
    suspend fun run() {
        fragment.viewModel.events.asSharedFlow().collect(StateCollector(fragment, 24))
    }
}
