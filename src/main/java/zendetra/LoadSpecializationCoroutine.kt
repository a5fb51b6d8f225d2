/*
 * Finds the specialty with the given id, emits it as an event, then starts a doctor load using its
 * label as the code.
 */
package zendetra

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraViewModel

class LoadSpecializationCoroutine(val viewModel: ZendeTraViewModel, val specialtyId : String?, val query : String?)  {

    // <editor-fold desc="Loader">
    suspend fun load() {
        viewModel.apply {
            // A null or empty id, or no match, leaves searchJob null and the doctor load gets a
            // null code.
            searchJob = specialtyId
                .takeIf { !it.isNullOrEmpty() }
                ?.let { specialtyId ->
                    cmsRepository.getSpecialtyList().firstOrNull { it.id == specialtyId }
                }

            eventFlow.emit(SpecializationViewState(searchJob))

            val specialtyCode = searchJob?.label
            // load returns without waiting for the doctor list.
            viewModelScope.launch {
                LoadDoctorsCoroutine(viewModel, specialtyCode, query)
                    .load()
            }
        }
    }
    // </editor-fold>
}
