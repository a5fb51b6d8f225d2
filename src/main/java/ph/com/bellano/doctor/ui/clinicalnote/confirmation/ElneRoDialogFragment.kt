/*
 * Shows a full-width, undimmed, non-cancelable dialog of three checkboxes and reports back through
 * callbacks set by the caller. Proceed sends the checkbox states to resultCallback, Back runs
 * dismissCallback, and each then closes the dialog. It also loads the appointment record, emits it
 * into the view model's events and forwards each collected event to resultCallback, so that
 * callback may get either a record or the state list.
 */
package ph.com.bellano.doctor.ui.clinicalnote.confirmation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogElneRoBinding
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
class ElneRoDialogFragment :
    Hilt_ElneRoDialogFragment(R.layout.dialog_edocs_confirmation) {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Receives either the list of three Booleans from Proceed or any value collected from the view
     * model's events.
     */
    var resultCallback: ((data: Any?) -> Unit)? = null

    val viewModel: ElneRoViewModel by viewModels()

    var dismissCallback: (() -> Unit)? = null

    var binding: DialogElneRoBinding? = null

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.run { setDimAmount(DEFAULT_RESULT.toFloat()) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogElneRoBinding.bind(view)

        binding!!.run {
            // Back presses and outside taps cannot close the dialog, so only the two buttons do.
            isCancelable = false
            backButton.onClick {
                dismissCallback?.invoke()
                dismiss()
            }
            proceedButton.onClick {
                // The list order is prescription, medical certificate, order: for example, [true,
                // false, true].
                resultCallback?.invoke(
                    listOf(
                        issuePrescriptionCheckBox.isChecked,
                        issueMedicalCertificateCheckBox.isChecked,
                        issueOrderCheckBox.isChecked
                    )
                )
                dismiss()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { resultCallback?.invoke(it) }
        }
        // Read into a local once and captured by the launched block; empty when no id argument was
        // passed.
        val appointmentId = appointmentId
        viewModel.viewModelScope.launch {
            viewModel.appointmentRepository.getRecord(appointmentId)?.let { viewModel.events.emit(it) }
        }
    }

    val appointmentId: String
        get() {
            return arguments?.getString("EXTRA_APPOINTMENT_ID") ?: ""
        }
}
