/*
 * Fetches doctors remotely for an optional specialty code and query, keeps them on the view model,
 * and emits Loading, the list, then Done.
 */
package zendetra

import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraViewModel

class LoadDoctorsCoroutine(val viewModel: ZendeTraViewModel, val specialtyCode : String?, val searchQuery : String?) {

    // <editor-fold desc="Loader">
    suspend fun load() {
        viewModel.apply {
            viewModel.eventFlow.emit(ReferListStatus.Loading)

            // Stored so filtering reuses this list without refetching.
            viewModel.doctors = doctorRepository.remoteDataSource.getDoctors(
                specialtyCode, searchQuery
            )
            viewModel.eventFlow.emit(DoctorsViewState(viewModel.doctors))

            viewModel.eventFlow.emit(ReferListStatus.Done)
        }
    }
    // </editor-fold>
}
