/*
 * Feeds one patient's paged profile data into the fragment's immunization adapter. load builds a
 * Pager directly, with page size 20, no initial key and a PatientProfilePagingSourceFactory built
 * with argument 6. It wraps that flow in IndexedFlow with index 2, then caches and collects it.
 */
package app.history.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment
import app.article.flow.IndexedFlow
import app.article.flow.PatientProfilePagingSourceFactory

class ImmunizationLoader(
    private val fragment: MedicalHistoryFragment,
    private val patient: Patient
) {
    suspend fun load() {
        val model = fragment.viewModel
        val patientId = patient.patientId
        val config = PagingConfig(pageSize = 20)
        val remoteDataSource = model.repository.remoteDataSource
        val flow = Pager(
            config = config,
            initialKey = null,
            pagingSourceFactory = PatientProfilePagingSourceFactory(remoteDataSource, patientId, 6)
        ).flow
        // cachedIn keeps loaded pages in viewModelScope until that scope ends, and collectLatest
        // drops an unfinished submit when a newer emission arrives.
        IndexedFlow(flow, 2)
            .cachedIn(model.viewModelScope)
            .collectLatest { pagingData ->
                fragment.immunizationAdapter.submitData(pagingData)
            }
    }
}
