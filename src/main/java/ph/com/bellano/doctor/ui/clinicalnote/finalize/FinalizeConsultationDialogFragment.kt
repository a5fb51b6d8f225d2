package ph.com.bellano.doctor.ui.clinicalnote.finalize

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
            // A zero dim amount leaves the screen behind undimmed.
            dialog?.window?.run { setDimAmount(0f) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogFinalizeConsultationBinding.bind(view)

        binding!!.run {
            // OK only dismisses; dismissCallback is not called from here.
            okButton.onClick { dismiss() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // dismissCallback fires when the appointment record loads, whatever its contents, not
            // when the dialog closes.
            viewModel.events.collect { dismissCallback?.invoke() }
        }
        val appointmentId = arguments?.getString("EXTRA_APPOINTMENT_ID") ?: ""
        // This runs in the view model scope, so a record emitted while no view is collecting is
        // dropped.
        viewModel.viewModelScope.launch {
            viewModel.appointmentRepository.getRecord(appointmentId)?.let { viewModel.events.emit(it) }
        }
    }

    companion object {
        const val TAG = "FinalizeConsultationDialogFragment"
    }
}
