/*
 * Syncs a patient's appointments and then streams the stored records page by page into the
 * fragment's list adapter.
 */
package patientrecord.list.flows

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.appointment.repo.SyncPatientAppointments
import app.coroutine.NetworkUtils
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment

suspend fun PatientPagingLoader(
    fragment: PatientRecordListFragment,
    patient: Patient
) {
    // The patient's teleconsult records are fetched and stored first; the pages read the store.
    NetworkUtils.runOrNull(SyncPatientAppointments(fragment.viewModel.appointmentRepository, patient))
    // cachedIn keeps loaded pages in the view model's scope, so they can be collected again
    // without reloading, and collectLatest cancels an unfinished submission when a newer stream
    // arrives.
    fragment.viewModel.appointmentRepository.pagedPatientSearch(patient, null, fragment.viewModel.pagingConfig)
        .cachedIn(fragment.viewModel.viewModelScope)
        .collectLatest { patientRecordList ->
            PagingDataSubmitter(
                patientRecordList,
                fragment
            )
        }
}
