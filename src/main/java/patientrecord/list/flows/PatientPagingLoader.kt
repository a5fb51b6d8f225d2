package patientrecord.list.flows

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment

suspend fun PatientPagingLoader(
    fragment: PatientRecordListFragment,
    patient: Patient
) {
    // cachedIn keeps loaded pages in viewModelScope across fragment recreation. collectLatest
    // cancels an unfinished submit once newer paging data arrives.
    fragment.viewModel.appointmentRepository.pagedPatientSearch(patient, null, fragment.viewModel.pagingConfig)
        .cachedIn(fragment.viewModel.viewModelScope)
        .collectLatest { patientRecordList ->
            PagingDataSubmitter(
                patientRecordList,
                fragment
            )
        }
}
