package app.certificate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragment

class CertificateEventCollector(private val fragment: CertificateFragment) : FlowCollector<Any> {

    /** Each event the fragment's view model sends is rendered by the fragment. */
    override suspend fun emit(value: Any) = fragment.render(value)

    /**
     * Never returns normally: collecting a shared flow suspends until the calling scope is
     * cancelled.
     */
    suspend fun collectEvents() {
        val viewModel = fragment.viewModel
        val eventFlow = viewModel.eventFlow.asSharedFlow()
        eventFlow.collect(fragment::render)
    }
}
