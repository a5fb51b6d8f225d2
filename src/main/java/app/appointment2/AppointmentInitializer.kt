/*
 * Shows loading, syncs pending doctor data, refreshes auth data, then hides loading. On failure it
 * hides loading and emits an error state.
 */
package app.appointment2

import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class AppointmentInitializer(private val viewModel: AppointmentMainViewModel) {
    private var _lastError: Exception? = null

    suspend fun load() {
        viewModel.events.emit(ProgressState.SHOW_LOADING)
        // This runs before the try, so its exceptions propagate instead of producing an error
        // state.
        val authUser = viewModel.authRepository.getCurrentUser()

        try {
            // The sync flag is the inverse of the user's clock-in state.
            viewModel.doctorRepository.syncPending(!authUser.isDoctorClockIn)
            viewModel.authRepository.refreshData()
            viewModel.events.emit(ProgressState.HIDE_LOADING)
        } catch (exception: Exception) {
            _lastError = exception
            viewModel.events.emit(ProgressState.HIDE_LOADING)
            // A null message becomes an empty string.
            val state = ClockInOutErrorViewState(_lastError?.message ?: "")
            _lastError = null
            viewModel.events.emit(state)
        }
    }

}
