package ph.com.bellano.doctor.ui.history.consultation.certificate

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
import ph.com.bellano.doctor.databinding.DialogHistoryMedicalCertificateBinding

/**
 * Bottom sheet that loads one appointment by the id in EXTRA_APPOINTMENT_ID and hands the result
 * to the shared collector.
 */
@AndroidEntryPoint
class MedicalCertificateDialogFragment : BottomSheetDialogFragment(R.layout.dialog_history_medical_certificate) {


    private val viewModel: MedicalCertificateViewModel by viewModels()
    private lateinit var binding: DialogHistoryMedicalCertificateBinding

    /**
     * Sizing runs in onStart, once the dialog window exists: full width, height from content.
     */
    override fun onStart() {
        super.onStart()
        if (this.dialog != null) {
            this.dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Colour 0 is fully transparent, so the layout's own background is what shows.
            this.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogHistoryMedicalCertificateBinding.bind(view)
        // The collector is launched before loading because the flow keeps no replay, so a result
        // emitted with no subscriber is lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.certificateFlow.collectAppointmentWithPatient(this@MedicalCertificateDialogFragment)
        }

        // A missing argument becomes an empty id. This runs on every view creation, so a recreated
        // view loads again.
        viewModel.loadAppointment(arguments?.getString(EXTRA_APPOINTMENT_ID) ?: "")
    }

    companion object {
        val TAG: String = MedicalCertificateDialogFragment::class.java.simpleName
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
    }
}
