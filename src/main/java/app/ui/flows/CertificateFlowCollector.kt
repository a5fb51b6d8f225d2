/*
 * Feeds the view model's event flow into a StateCollector for the dialog; collect suspends until
 * its coroutine is cancelled, since a shared flow never completes.
 */
package app.ui.flows

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.history.consultation.certificate.MedicalCertificateDialogFragment

class CertificateFlowCollector(private val fragment: MedicalCertificateDialogFragment) {
    suspend fun collect() {
        fragment.viewModel.eventFlow.asSharedFlow().collect(StateCollector(fragment, 16))
    }
}
