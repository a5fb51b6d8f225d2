/*
 * Feeds one patient's paged profile data into the fragment's contact allergy adapter. A
 * twenty-item PagingConfig and a PatientProfilePagingSourceFactory built with argument 0 go to
 * PatientRemoteDataSource.pagerFlow. The resulting flow is cached in the view model's scope.
 */
package app.history.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment
import app.article.flow.PatientProfilePagingSourceFactory
import app.article.flow.PatientRemoteDataSource

class ContactAllergyLoader(
    private val fragment: MedicalHistoryFragment,
    private val patient: Patient
) {
    /**
     * Suspends for as long as the flow is collected; collectLatest cancels an unfinished
     * submitData when newer paging data arrives.
     */
    suspend fun load() {
        val model = fragment.viewModel
        val patientId = patient.patientId
        val config = PagingConfig(pageSize = 20)
        val remoteDataSource = model.repository.remoteDataSource
        PatientRemoteDataSource.pagerFlow(config, PatientProfilePagingSourceFactory(remoteDataSource, patientId, 0))
            .cachedIn(model.viewModelScope)
            .collectLatest { pagingData ->
                fragment.contactAllergyAdapter.submitData(pagingData)
            }
    }
}
