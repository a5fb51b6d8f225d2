package app.leave.create

import app.coroutine.NetworkUtils.runOrFallback
import java.io.File
import java.time.LocalDate
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveViewModel

/** Submits the leave request and emits the outcome as view events. */
suspend fun submitLeaveRequest(
    viewModel: CreateLeaveViewModel,
    selectedDays: List<File>,
    reason: String,
    startDate: LocalDate,
    endDate: LocalDate,
    remarks: String,
) {
    viewModel.eventFlow.emit(ShowLoadingEvent.INSTANCE)

    // With no selected files, the upload is skipped and an empty attachment list is sent.
    val excludedDatesSqlFormat =
        if (selectedDays.isNotEmpty()) {
            viewModel.doctorRepository.remoteDataSource.uploadFiles(selectedDays)
        } else {
            emptyList()
        }

    val doctorRepository = viewModel.doctorRepository
    // Yields (success, message); the fallback turns a failure into (false, message).
    val (success, message) =
        runOrFallback(
            block = {
                doctorRepository.createLeaveRequest(
                    reason,
                    startDate,
                    endDate,
                    remarks,
                    excludedDatesSqlFormat,
                )
            },
            fallback = { message -> false to message },
        ) ?: (false to "")

    // Emitted on both outcomes, before the navigation or failure event.
    viewModel.eventFlow.emit(LeaveSubmittedEvent.INSTANCE)

    if (success) {
        viewModel.eventFlow.emit(NavigateBackEvent.INSTANCE)
    } else {
        // A failure without an exception message carries an empty message.
        viewModel.eventFlow.emit(FailedLeaveRequestViewState(message))
    }
}
