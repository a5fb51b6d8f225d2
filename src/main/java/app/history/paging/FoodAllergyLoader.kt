/*
 * Streams one patient's records from the local data source, 20 per page, into the fragment's food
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

/** Pages the patient's food allergies into the fragment's adapter. */
class FoodAllergyLoader(private val fragment: MedicalHistoryFragment, private val patient: Patient) {
    suspend fun load() {
        val viewModel = fragment.viewModel
        // The factory's last argument, 4, is the only value that differs from DrugAllergyLoader;
        // cachedIn keeps loaded pages in the view model scope across collectors.
        viewModel.patientRepository.localDataSource
            .createPagingFlow(PagingConfig(pageSize = 20), PatientProfilePagingSourceFactory(viewModel.patientRepository.localDataSource, patient.patientId, 4))
            .cachedIn(viewModel.viewModelScope)
            .collectLatest {
                // collectLatest cancels a submitData still in progress when newer paging data
                // arrives.
                fragment.foodAllergyAdapter.submitData(it)
            }
    }
}
