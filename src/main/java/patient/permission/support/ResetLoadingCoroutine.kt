/*
 * Emits Reset, then sets permissionGranted to false, so a running poll ends with Denied only after
 * Reset has been emitted.
 */
package patient.permission.support

import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionViewModel
import ph.com.bellano.doctor.ui.main.patient.permission.PermissionEvent

suspend fun resetLoadingCoroutine(viewModel: PatientPermissionViewModel) {
    viewModel.eventFlow.emit(PermissionEvent.Reset)
    viewModel.permissionGranted = false
}
