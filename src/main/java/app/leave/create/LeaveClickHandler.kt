/*
 * Handles three click actions of the leave-creation screen, chosen by kind: 0 navigates back, 1
 * opens a document picker for attachments, and any other value validates the form and submits it.
 * Submission reads the spinner, both date pickers, the reason text and the selected files from the
 * fragment, then launches the request in the view model's coroutine scope. When validation reports
 * errors, a dialog lists them instead and nothing is sent.
 */
package app.leave.create

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.appointment.ChatHelpers
import app.util2.DialogAndQueryHelper
import java.time.LocalDate
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment

class LeaveClickHandler(
    private val fragment: CreateLeaveFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.findNavController().navigateUp()
            }

            1 -> {
                // The wildcard type combined with EXTRA_MIME_TYPES limits the picker to PNG, JPEG
                // and PDF files while allowing several to be chosen at once; the result comes back
                // through the fragment's launcher.
                val mimeTypes = arrayOf("image/png", "image/jpeg", "application/pdf")
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .setType("*/*")
                    .putExtra(
                        Intent.EXTRA_MIME_TYPES, mimeTypes
                    )
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                val chooserIntent = Intent.createChooser(intent, fragment.getString(R.string.create_leave_attachment_hint))
                fragment.launcher.launch(chooserIntent)
            }

            else -> {
                val validator = fragment.formValidator
                // A true result leads to the error dialog, so true here means the fields failed
                // their rules.
                if (validator.verifyRuleFields(false)) {
                    DialogAndQueryHelper.createFormErrorDialog(fragment)
                        .apply { setErrors(validator.getErrorList(false)) }
                        .show()
                } else {
                    val viewModel = fragment.viewModel
                    // Spinner position to the leave type key sent with the request
                    val type = when (fragment.binding.leaveTypeSpinner.selectedItemPosition) {
                        1 -> "vacationLeave"
                        2 -> "sickLeave"
                        3 -> "emergencyLeave"
                        4 -> "maternityLeave"
                        5 -> "paternityLeave"
                        6 -> "bereavementLeave"
                        else -> ""
                    }
                    // A date picker with no selection falls back to today, so an untouched range
                    // submits today to today.
                    val start = ChatHelpers.getDatePicker(fragment.binding.startDateTextView).selectedDate ?: LocalDate.now()
                    val end = ChatHelpers.getDatePicker(fragment.binding.endDateTextView).selectedDate ?: LocalDate.now()
                    val description = fragment.binding.reasonEditText.text.toString()
                    val files = fragment.selectedFilesAdapter.files
                    viewModel.viewModelScope.launch {
                        submitLeaveRequest(viewModel, files, type, start, end, description)
                    }
                }
            }
        }
    }
}
