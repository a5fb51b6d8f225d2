/*
 * Emits a clock-in state. Without a refresh it emits CLOCKED_IN and stops. With a refresh it first
 * runs a leave-day save for today and tomorrow, then emits the latest stored attendance time.
 */
package app.appointment2

import app.coroutine.NetworkUtils
import app.data.sync.SaveLeaveDaysLambda
import java.time.LocalDate
import java.time.LocalDateTime
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class AppointmentDateLoader(
    private val shouldRefresh: Boolean,
    private val viewModel: AppointmentMainViewModel
) {
    suspend fun load() {
        if (!shouldRefresh) {
            viewModel.events.emit(ProgressState.CLOCKED_IN)
            return
        }

        val today = LocalDate.now()
        val repository = viewModel.doctorRepository
        val tomorrow = today.plusDays(1L)
        // The save's result is discarded, so the emitted time comes only from local storage.
        NetworkUtils.runOrNull(SaveLeaveDaysLambda(repository, today, tomorrow)::invoke)
        // If no attendance time is stored, the current time is used.
        val localSync = repository.localDataSource.getLatestAttendanceTime() ?: LocalDateTime.now()
        val state = ClockInLoadingViewState(localSync)
        viewModel.events.emit(state)
    }
}
