/*
 * Acts as a callback that, depending on its mode, either leaves the permission screen or resets
 * the view model's pending request.
 */
package patient.permission.support

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionFragment
import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionFragmentDirections

// Modes 0-2 receive a Boolean result, all other modes receive a clicked view.
class PermissionNavigationLambda(
    private val fragment: PatientPermissionFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0, 1, 2 -> handleResult(p1 as Boolean)
            else -> {
                val viewModel = fragment.viewModel
                // The reset is launched on the view model's scope, so it keeps running after this
                // call returns; its false flag makes a running poll stop and emit Denied.
                viewModel.viewModelScope.launch {
                    resetLoadingCoroutine(viewModel)
                }
            }
        }
    }

    private fun handleResult(result: Boolean) {
        // Only the mode picks the branch and the Boolean is not read: mode 1 opens the patient
        // record for the patient ID in the navigation arguments, while modes 0 and 2 navigate up.
        when (mode) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                val controller = fragment.findNavController()
                val defaultIndex = PatientPermissionFragment.defaultIndex
                val patientId = fragment.navArgs.patientId
                val directions = PatientPermissionFragmentDirections.navigateToPatientRecordFragment(patientId)
                controller.navigate(directions)
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
