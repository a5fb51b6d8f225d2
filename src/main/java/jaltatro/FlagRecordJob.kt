package jaltatro

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroViewModel
import app.appointment.repo.FlagRecordLambda

suspend fun JaltaTroViewModel.flagRecordJob(
    appointmentId: String
) {
    // Hide follows whatever runRequest returns; completion is emitted only when it succeeds.
    eventFlow.emit(ShowLoadingViewState)
    val result = NetworkUtils.runOrNull(FlagRecordLambda(appointmentRepository, appointmentId))
    eventFlow.emit(HideLoadingViewState)
    if (result != null) eventFlow.emit(CompletedViewState)
}
