package ph.com.bellano.doctor.ui.history.consultation.note

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogHistoryConsultationNoteBinding

/**
 * Bottom sheet that loads one appointment by the id in EXTRA_APPOINTMENT_ID and shows its
 * consultation note.
 */
@AndroidEntryPoint
class ConsultationNoteDialogFragment : BottomSheetDialogFragment(R.layout.dialog_history_consultation_note) {


    private val viewModel: ConsultationNoteViewModel by viewModels()
    private lateinit var binding: DialogHistoryConsultationNoteBinding

    /**
     * Same window setup as the certificate sheet: full width, content height, transparent
     * background.
     */
    override fun onStart() {
        super.onStart()
        if (this.dialog != null) {
            this.dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding = DialogHistoryConsultationNoteBinding.bind(view)
        // Subscribe before loading; the shared flow does not replay, so an earlier emit would
        // never arrive.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.appointmentFlow.collectAppointment(this@ConsultationNoteDialogFragment)
        }

        // A missing argument becomes an empty id.
        viewModel.loadAppointment(arguments?.getString(EXTRA_APPOINTMENT_ID) ?: "")
    }

    companion object {
        val TAG: String = ConsultationNoteDialogFragment::class.java.simpleName
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
    }
}
