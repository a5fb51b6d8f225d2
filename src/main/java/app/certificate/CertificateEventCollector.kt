package app.certificate

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragment

class CertificateEventCollector(private val fragment: CertificateFragment) {

    /**
     * Never returns normally: collecting a shared flow suspends until the calling scope is
     * cancelled.
     */
    suspend fun collectEvents() {
        val viewModel = fragment.viewModel
        val eventFlow = viewModel.value.eventFlow.asSharedFlow()
        eventFlow.collect(fragment::render)
    }
}
