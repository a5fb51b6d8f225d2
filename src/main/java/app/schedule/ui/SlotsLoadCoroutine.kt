/*
 * Saves slots remotely between start and stop loading events on the view model's event flow, then
 * reports the outcome.
 */
package app.schedule.ui

import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.ui.main.schedule.ScheduleViewModel

suspend fun loadSlots(viewModel: ScheduleViewModel, slots: List<Slot>, allowEmpty: Int) {
    viewModel.eventFlow.emit(ScheduleLoadingViewState.startLoading)
    try {
        val fetched = viewModel.doctorRepository.remoteDataSource.saveSlots(slots)
        viewModel.eventFlow.emit(ScheduleLoadingViewState.stopLoading)
        // With allowEmpty 0 an empty result stops here; a non-empty result, or any other
        // allowEmpty, emits NoSlotsViewState.
        if (fetched.isEmpty() && allowEmpty == 0) return
        viewModel.eventFlow.emit(NoSlotsViewState)
    } catch (throwable: Throwable) {
        viewModel.eventFlow.emit(ScheduleLoadingViewState.stopLoading)
        viewModel.eventFlow.emit(UpdateFailedViewState(throwable.message ?: ""))
    }
}
