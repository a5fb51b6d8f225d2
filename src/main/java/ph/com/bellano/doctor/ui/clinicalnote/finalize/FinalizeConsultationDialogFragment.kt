/*
 * Asks for a survey answer and end notes, then on OK runs SignFinalizeConsultationLambda with them
 * in the view model's scope. The dialog reacts to the view model's events: one event shows
 * loading, another hides it, success runs dismissCallback and closes the dialog, and a failure
 * state shows its message in a toast. The appointment record is also loaded and emitted into the
 * same events.
 */
package ph.com.bellano.doctor.ui.clinicalnote.finalize

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import clinicalnote.finalize.coroutines.FinalizeLoadingEvent
import clinicalnote.finalize.coroutines.FinalizeSavingFailedViewState
import clinicalnote.finalize.coroutines.FinalizeSuccessEvent
import clinicalnote.finalize.coroutines.SignFinalizeConsultationLambda
import clinicalnote.finalize.coroutines.SignRequestedEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogFinalizeConsultationBinding
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
class FinalizeConsultationDialogFragment :
    Hilt_FinalizeConsultationDialogFragment(R.layout.dialog_finalize_consultation) {

    var dismissCallback: (() -> Unit)? = null

    val viewModel: FinalizeConsultationViewModel by viewModels()

    var binding: DialogFinalizeConsultationBinding? = null

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A dim amount of zero leaves the screen behind the dialog undimmed.
            dialog?.window?.run { setDimAmount(0f) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogFinalizeConsultationBinding.bind(view)

        // Empty when no id argument was passed; both the OK handler and the record loader capture
        // this value.
        val appointmentId = arguments?.getString("EXTRA_APPOINTMENT_ID") ?: ""
        binding!!.run {
            // OK signs the document with the survey answer and the end notes.
            okButton.onClick {
                // With no button checked, the id is -1 and the lookup returns null, so orEmpty
                // below turns the answer into an empty string.
                val surveyAnswer = surveyRadioGroup.findViewById<RadioButton>(surveyRadioGroup.checkedRadioButtonId)?.text?.toString()
                val endNotes = endNotesEditText.text.toString()
                // The view model's scope keeps signing running if the dialog's view is destroyed
                // first.
                viewModel.viewModelScope.launch {
                    SignFinalizeConsultationLambda(viewModel, appointmentId, endNotes, surveyAnswer.orEmpty())()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // dismissCallback fires once the document is signed; a failed sign shows its message.
            viewModel.events.collect {
                // Values that match none of these branches are ignored.
                when (it) {
                    SignRequestedEvent -> showLoading()
                    FinalizeLoadingEvent -> hideLoading()
                    FinalizeSuccessEvent -> {
                        dismissCallback?.invoke()
                        dismiss()
                    }
                    is FinalizeSavingFailedViewState ->
                        Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.viewModelScope.launch {
            // A null record emits nothing.
            viewModel.appointmentRepository.getRecord(appointmentId)?.let { viewModel.events.emit(it) }
        }
    }

    companion object {
        const val TAG = "FinalizeConsultationDialogFragment"
    }
}
