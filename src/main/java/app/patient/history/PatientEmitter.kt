/*
 * Wraps a patient in a PatientDetailViewState and publishes it on the ViewModel's events flow; the
 * call must come from a coroutine.
 */
package app.patient.history

import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryViewModel

internal class PatientEmitter(private val viewModel: PatientProfileHistoryViewModel) {
    suspend fun emit(patient: Patient) =
        viewModel.events.emit(PatientDetailViewState(patient))
}
