/*
 * Routes view model events to the fragment's screen updates for as long as the calling coroutine
 * runs.
 */
package patientrecord.list.flows

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment

suspend fun ViewModelEventCollector(
    fragment: PatientRecordListFragment
 ): Nothing = fragment.viewModel.sharedFlow
    .asSharedFlow()
    .collect { event ->
        when (event) {
            is PatientLoadedViewState -> fragment.showPatientInfo(event.patient)
            else -> Unit
        }
    }
