package zendetra

import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraViewModel

class FilterDoctorsCoroutine(val viewModel: ZendeTraViewModel, val query : String) {

    // <editor-fold desc="Filter">
    suspend fun filter() {
        viewModel.apply {
            // This only filters the list from the last load and never fetches.
            viewModel.eventFlow.emit(ReferListStatus.Loading)
            // A doctor matches when any keyword occurs in the first or last name.
            val filteredDoctors = query.split(" ").filter { it.isNotEmpty() }
                .let { keywords ->
                    when {
                        // An empty or all-space query returns the loaded list unchanged.
                        keywords.isEmpty() -> viewModel.doctors
                        else -> viewModel.doctors.filter { doctor ->
                            when {
                                // Matching is a case-insensitive substring test. For example, "ann
                                // lee" keeps a doctor named Joanne or one with the last name
                                // Leeds.
                                keywords.any { doctor.firstName.contains(it, ignoreCase = true) } ||
                                    keywords.any { doctor.lastName.contains(it, ignoreCase = true) } -> true
                                else -> false
                            }
                        }
                    }
                }

            viewModel.eventFlow.emit(DoctorsViewState(filteredDoctors))

            viewModel.eventFlow.emit(ReferListStatus.Done)
        }
    }
    // </editor-fold>
}
