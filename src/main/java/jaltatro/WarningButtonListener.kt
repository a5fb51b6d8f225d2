/*
 * Handles dialog button clicks by an action code fixed at construction; the flag request runs in
 * viewModelScope, so it continues independently of the clicked view.
 */
package jaltatro

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroDialogFragment

class WarningButtonListener(
    val fragment: JaltaTroDialogFragment,
    val action: Int
) : (View) -> Unit {
    // Action 0 starts the request for the appointment; any other action reports false and closes the dialog.
    override fun invoke(it: View) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                // A missing bundle or argument yields an empty ID, not null.
                val appointmentId = fragment.arguments?.getString("EXTRA_APPOINTMENT_ID").orEmpty()
                viewModel.viewModelScope.launch {
                    viewModel.flagRecordJob(appointmentId)
                }
            }
            else -> {
                // A null onResult is skipped; the dialog still closes.
                fragment.onResult?.invoke(false)
                fragment.dismiss()
            }
        }
    }
}
