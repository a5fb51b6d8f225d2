/*
 * Streams one patient's records into the fragment's surgical adapter at 20 per page. Unlike the
 * allergy loaders, it builds the Pager itself instead of calling createPagingFlow.
 */
package app.history.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.article.flow.IndexedFlow
import app.article.flow.PatientProfilePagingSourceFactory
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment

/** Pages the patient's surgical history into the fragment's adapter. */
class SurgicalHistoryLoader(private val fragment: MedicalHistoryFragment, private val patient: Patient) {
    suspend fun load() {
        val viewModel = fragment.viewModel
        // The Pager flow passes through IndexedFlow with 7 before cachedIn, so the cache holds
        // IndexedFlow's output; collectLatest drops a stale submitData when newer data arrives.
        IndexedFlow(
            Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = PatientProfilePagingSourceFactory(viewModel.patientRepository.localDataSource, patient.patientId, 12)
            ).flow,
            7
        ).cachedIn(viewModel.viewModelScope).collectLatest { fragment.surgicalAdapter.submitData(it) }
    }
}
