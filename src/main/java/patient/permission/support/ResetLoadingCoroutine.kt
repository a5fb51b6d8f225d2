package patient.permission.support

import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionViewModel

suspend fun resetLoadingCoroutine(viewModel: PatientPermissionViewModel) {
    // Reset is emitted before the permission flag is cleared to false.
    viewModel.eventFlow.emit(ChatBridge.Reset)
    viewModel.permissionGranted = false
}
