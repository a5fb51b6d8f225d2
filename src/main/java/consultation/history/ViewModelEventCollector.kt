/*
 * Collects the view model's events, and for each AppointmentDetailViewState restarts a paged
 * consultation history query for that appointment's patient, feeding the pages into the fragment's
 * adapter. Only one history query runs at a time, tracked in historyJob. The query runs in the
 * view lifecycle scope, so collect needs the fragment's view to exist.
 */
package consultation.history

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryFragment

class ViewModelEventCollector(private val fragment: ConsultationHistoryFragment) {
    /**
     * Holds the running history collector so the next event can cancel it. It is null before the
     * first event.
     */
    private var historyJob: Job? = null

    suspend fun collect() {
       fragment.viewModel.events.asSharedFlow().collectLatest {
            when(it) {
                is AppointmentDetailViewState ->  {
                    // The launch returns at once, so each event starts its own collector tied to
                    // the view lifecycle, and the previous collector is cancelled first.
                    historyJob?.cancel()
                    historyJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        val viewModel = fragment.viewModel
                        // cachedIn keeps loaded pages in the view model scope. collectLatest
                        // cancels an unfinished submit when newer paging data arrives.
                        viewModel.appointmentRepository
                            .getConsultationHistory(it.appointment.patient, null, viewModel.pagingConfig)
                            .cachedIn(viewModel.viewModelScope)
                            .collectLatest { pagingData ->
                                fragment.consultationAdapter.submitData(pagingData)
                            }
                    }
                }
            }
        }
    }
}
