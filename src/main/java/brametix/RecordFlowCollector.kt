/*
 * Turns the record view model's UI events into screen changes: loading indicators, an appointment
 * load launched on the hosting activity's view model, and the paged consultation list.
 * collectLatest abandons handling of an event when a newer one arrives. Paging runs in its own
 * job, so only a newer appointment state replaces it. Collecting a shared flow does not complete,
 * so the function suspends until its caller's coroutine is cancelled.
 */
package brametix

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.appointment.detail.ClinicalNoteLoadCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.clinicalnote.record.RecordFragment

suspend fun RecordFragment.observeRecordEvents() {
    var pagingJob: Job? = null
    viewModel.value.eventFlow.asSharedFlow().collectLatest{ uiState ->
        when (uiState) {
            is PatientDetailsIdleState -> hideLoading()
            is PatientDetailsReadyState -> showLoading(
                messageBottom = getString(R.string.loading_wait),
                maxLines = 2
            )
            is PatientDetailsEmptyState -> {
                // The cast throws if the host activity is not a ClinicalNoteActivity. The load
                // runs in that activity's view model scope, so cancelling this collector does not
                // stop it.
                val clinicalNoteActivity = requireActivity() as ClinicalNoteActivity
                clinicalNoteActivity.viewModel.value.viewModelScope.launch(
                    block = ClinicalNoteLoadCoroutine(
                        viewModel = clinicalNoteActivity.viewModel.value,
                        appointmentId = clinicalNoteActivity.appointmentId
                    )
                )
            }
            is AppointmentDetailViewState -> {
                val appointment = uiState.appointment
                // Paging runs in its own job tied to the view lifecycle, so other states do not
                // cancel it; a newer appointment state replaces it.
                pagingJob?.cancel()
                pagingJob = viewLifecycleOwner.lifecycleScope.launch{
                    // Page size 3 with the view model's paging config, cached in the view model scope
                    viewModel.value.appointmentRepository.pagedPatientSearch(
                        appointment.patient,
                        3,
                        viewModel.value.pagingConfig
                    ).cachedIn(
                        viewModel.value.viewModelScope
                    ).collectLatest {
                        // collectLatest cancels the previous submitData call whenever the pager
                        // emits a new PagingData.
                        consultationAdapter.submitData(it)
                    }
                }
            }
            is PatientDetailsErrorState -> {
                // loadAppointmentDetail emits this state when no local record matches the patient,
                // before syncing, so the bar stays visible until the hide-loading state follows.
                binding.progressBar.visibility = View.VISIBLE
                binding.consultationPlaceholderTextView.visibility =  View.GONE
            }
            is PatientDetailsHideLoadingViewState -> {
                binding.progressBar.visibility = View.GONE
                // itemCount is the post-sync record count: 0 shows the placeholder, and 2 hides
                // it. RecordActionHandler also sets this same view.
                binding.consultationPlaceholderTextView.visibility = if (uiState.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }
}
