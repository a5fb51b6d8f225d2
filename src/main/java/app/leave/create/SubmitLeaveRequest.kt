package app.leave.create

import app.coroutine.NetworkUtils.runOrFallback
import java.time.LocalDate
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveViewModel

/** Submits the leave request and emits the outcome as view events. */
suspend fun submitLeaveRequest(
    viewModel: CreateLeaveViewModel,
    selectedDays: List<DayUi>,
    reason: String,
    startDate: LocalDate,
    endDate: LocalDate,
    remarks: String,
) {
    viewModel.eventFlow.emit(ShowLoadingEvent)

    // With no selected days, the data source is skipped and an empty exclusion list is sent.
    val excludedDatesSqlFormat =
        if (selectedDays.isNotEmpty()) {
            viewModel.doctorRepository.remoteDataSource.formatExcludedDates(selectedDays)
        } else {
            emptyList()
        }

    val doctorRepository = viewModel.doctorRepository
    // Yields (success, message); the fallback turns a failure into (false, message).
    val (success, message) =
        runOrFallback(
            success = {
                doctorRepository.createLeaveRequest(
                    reason,
                    startDate,
                    endDate,
                    remarks,
                    excludedDatesSqlFormat,
                )
            },
            fallback = { exception: Exception? -> false to exception?.message.orEmpty() },
        )

    // Emitted on both outcomes, before the navigation or failure event.
    viewModel.eventFlow.emit(LeaveSubmittedEvent)

    if (success) {
        viewModel.eventFlow.emit(NavigateBackEvent)
    } else {
        // A failure without an exception message carries an empty message.
        viewModel.eventFlow.emit(FailedLeaveRequestViewState(message))
    }
}
