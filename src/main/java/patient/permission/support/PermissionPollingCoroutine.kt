/*
 * Polls the remote repository until either the view model's permissionGranted flag or a positive
 * remote check ends the wait, then reports Granted or Denied on the event flow.
 */
package patient.permission.support

import app.coroutine.NetworkUtils
import app.patient.repository.RemotePatientByCodeLambda
import app.patient.repository.RemotePatientByIdLambda
import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionViewModel
import ph.com.bellano.doctor.ui.main.patient.permission.PermissionEvent

// Checks once per second until access is granted, the request is cancelled (false) or polling is stopped (null).
suspend fun permissionPollingCoroutine(viewModel: PatientPermissionViewModel, patientId: String?) {
    val s = ""
    viewModel.permissionGranted = true
    if (viewModel.permissionGranted == null) {
        return
    }
    delay(1000L)
    var granted = false
    // The remote check runs only while the flag is true; a false flag, such as one set by a reset,
    // leads to Denied, and a null flag returns without emitting anything.
    while (true) {
        if (viewModel.permissionGranted == true) {
            val repository = viewModel.patientRepository
            val c = patientId ?: s
            if (NetworkUtils.runOrNull(RemotePatientByCodeLambda(repository, c)) == true) {
                granted = true
                break
            }
        }
        if (viewModel.permissionGranted == false) {
            break
        }
        if (viewModel.permissionGranted == null) {
            return
        }
        delay(1000L)
    }
    if (granted) {
        viewModel.permissionGranted = null
        viewModel.eventFlow.emit(PermissionEvent.Granted)
        return
    }
    // This point is reached only when the flag has turned false; the result of the by-ID call is
    // discarded before Denied is emitted.
    val repository = viewModel.patientRepository
    val s2 = patientId ?: s
    NetworkUtils.runOrNull(RemotePatientByIdLambda(repository, s2))
    viewModel.permissionGranted = null
    viewModel.eventFlow.emit(PermissionEvent.Denied)
}
