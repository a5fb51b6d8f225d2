/*
 * Streams one patient's records from the local data source, 20 per page, into the fragment's drug
 * allergy adapter until the calling coroutine is cancelled.
 */
package app.history.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.article.flow.PatientProfilePagingSourceFactory
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment

/** Pages the patient's drug allergies into the fragment's adapter. */
class DrugAllergyLoader(private val fragment: MedicalHistoryFragment, private val patient: Patient) {
    suspend fun load() {
        val viewModel = fragment.viewModel
        // The factory's last argument, 1, is the only value that differs from FoodAllergyLoader;
        // cachedIn keeps loaded pages in the view model scope across collectors.
        viewModel.patientRepository.localDataSource
            .createPagingFlow(PagingConfig(pageSize = 20), PatientProfilePagingSourceFactory(viewModel.patientRepository.localDataSource, patient.patientId, 1))
            .cachedIn(viewModel.viewModelScope)
            .collectLatest {
                // collectLatest cancels a submitData still in progress when newer paging data
                // arrives.
                fragment.drugAllergyAdapter.submitData(it)
            }
    }
}
