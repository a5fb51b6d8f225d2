/*
 * Feeds an appointment's medical files into the fragment's list. load takes the appointment id
 * from navArgs and asks the repository for a paged flow built with the view model's paging config,
 * then submits each PagingData to fileAdapter.
 */
package appointmentfile

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragment

internal object FileLoader {

    internal suspend fun load(fragment: AppointmentFileFragment) {
        val appointmentId = fragment.navArgs.appointmentId
        // cachedIn ties the pages to the view model's scope, and collectLatest drops an unfinished
        // submitData when newer data arrives, so load suspends for as long as the flow emits.
        fragment.viewModel.appointmentRepository.pagedAppointments(
            fragment.viewModel.pagingConfig, appointmentId
        ).cachedIn(fragment.viewModel.viewModelScope)
            .collectLatest { pagingData: PagingData<MedicalFile> ->
                fragment.fileAdapter.submitData(pagingData)
            }
    }

}
