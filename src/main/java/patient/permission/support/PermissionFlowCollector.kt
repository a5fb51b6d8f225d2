/*
 * Passes every event from the view model's shared flow to a StateCollector bound to the fragment,
 * and suspends until its coroutine is cancelled.
 */
package patient.permission.support

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionFragment

suspend fun permissionFlowCollector(fragment: PatientPermissionFragment) {
    val defaultIndex = PatientPermissionFragment.defaultIndex
    val flow = fragment.viewModel.eventFlow.asSharedFlow()
    flow.collect(StateCollector(fragment, 9))
}
