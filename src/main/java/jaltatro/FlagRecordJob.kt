package jaltatro

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroViewModel
import app.appointment.repo.FlagRecordLambda

suspend fun JaltaTroViewModel.flagRecordJob(
    appointmentId: String
) {
    // Hide and completion follow whatever runRequest returns, with no check of its outcome.
    eventFlow.emit(ShowLoadingViewState)
    NetworkUtils.runOrNull(FlagRecordLambda(appointmentRepository, appointmentId))
    eventFlow.emit(HideLoadingViewState)
    eventFlow.emit(CompletedViewState)
}
