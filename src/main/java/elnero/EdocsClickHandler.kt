/*
 * Click listener for the edocs dialog, with behaviour fixed by kind at construction. Kind 0 reads
 * the three issue checkboxes and launches the save; any other kind launches the pending-documents
 * check. Neither path touches the view afterwards, and results return only through the view
 * model's events.
 */
package elnero

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util.logDebug as logMessage
import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoDialogFragment

class EdocsClickHandler(
    private val kind: Int,
    private val fragment: ElneRoDialogFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 0 saves the checked documents; any other kind checks for documents still to be issued
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val appointmentId = fragment.appointmentId
                // A box counts only when it is both enabled and checked, so a checked but disabled
                // box is not issued. The binding must be non-null, so the click has to arrive
                // while the view exists.
                val issueOrder = fragment.binding!!.issueOrderCheckBox.isEnabled && fragment.binding!!.issueOrderCheckBox.isChecked
                val issuePrescription = fragment.binding!!.issuePrescriptionCheckBox.isEnabled && fragment.binding!!.issuePrescriptionCheckBox.isChecked
                val issueMedicalCertificate = fragment.binding!!.issueMedicalCertificateCheckBox.isEnabled && fragment.binding!!.issueMedicalCertificateCheckBox.isChecked

                viewModel.logMessage("Save - appointmentId: $appointmentId")
                viewModel.logMessage("Save - issueOrder: $issueOrder")
                viewModel.logMessage("Save - issuePrescription: $issuePrescription")
                viewModel.logMessage("Save - issueMedicalCertificate: $issueMedicalCertificate")
                // The values are captured before launching, so the coroutine never reads the
                // binding. Because it runs in viewModelScope, it outlives the dialog's view and is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    SaveEdocsLambda(
                        issueOrder = issueOrder,
                        issuePrescription = issuePrescription,
                        issueMedicalCertificate = issueMedicalCertificate,
                        model = viewModel,
                        appointmentId = appointmentId,
                    )()
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val appointmentId = fragment.appointmentId
                viewModel.viewModelScope.launch {
                    CheckPendingDocumentsLambda(model = viewModel, appointmentId = appointmentId)()
                }
            }
        }
    }
}
