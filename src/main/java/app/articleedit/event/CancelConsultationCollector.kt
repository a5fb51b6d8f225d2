/*
 * Forwards each event from the dialog view model's cancel stream into a StateCollector bound to
 * the dialog fragment, suspending while it collects.
 */
package app.articleedit.event

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.appointment.cancel.CancelConsultationDialogFragment

class CancelConsultationCollector(private val fragment: CancelConsultationDialogFragment) {
    suspend fun collectState() {
        val scope = StateCollector(fragment, 0)
        fragment.viewModel.cancelEvents.asSharedFlow().collect(scope)
    }
}
