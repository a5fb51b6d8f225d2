/*
 * Shows one appointment's medical certificate in a dialog. After binding the view, it starts
 * collecting the view model's certificate flow. It then asks the view model to load the
 * appointment whose id came in the arguments. The emitted repository result either fills the bound
 * views through showCertificate or shows a toast.
 */
package ph.com.bellano.doctor.ui.history.consultation.certificate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.formatDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.history.consultation.note.Ar
import ph.com.bellano.doctor.ui.history.consultation.note.UiText
import ph.com.bellano.doctor.databinding.DialogHistoryMedicalCertificateBinding

@AndroidEntryPoint
class MedicalCertificateDialogFragment : Hilt_MedicalCertificateDialogFragment(R.layout.dialog_history_medical_certificate) {


    val viewModel: MedicalCertificateViewModel by viewModels()
    lateinit var binding: DialogHistoryMedicalCertificateBinding

    /**
     * Makes the dialog window full width and content height, over a transparent ColorDrawable(0).
     * When the fragment has no dialog, nothing changes.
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

        binding = DialogHistoryMedicalCertificateBinding.bind(view)
        // This is launched before the load so the collector can subscribe first: the shared flow
        // has no replay, so a result emitted with no collector is dropped. Collection stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.certificateFlow.collectAppointmentWithPatient(this@MedicalCertificateDialogFragment)
        }

        // A missing bundle or id falls back to an empty string, which is passed to the load
        // unchanged.
        viewModel.loadAppointment(arguments?.getString(EXTRA_APPOINTMENT_ID) ?: "")
    }

    /**
     * Shows each loaded appointment's medical certificate; a failed load shows its message.
     */
    private suspend fun MutableSharedFlow<Ar<Appointment, UiText>>.collectAppointmentWithPatient(fragment: MedicalCertificateDialogFragment) {
        collect { result ->
            when (result) {
                is Ar.Success -> fragment.showCertificate(result.data)
                is Ar.Failure -> {
                    // Failure text is resolved here: plain text is used as is, a resource id goes
                    // through getString, and no message gives an empty toast.
                    val message = when (val text = result.message) {
                        is UiText.Plain -> text.value
                        is UiText.Resource -> fragment.getString(text.resId)
                        null -> ""
                    }
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showCertificate(appointment: Appointment) {
        val patient = appointment.patient
        val note = appointment.consultationResult
        binding.patientNameTextView.text = patient.fullName
        // A null birth date prints empty, a null age prints 0, and a gender such as "female" is
        // cut to "F".
        binding.patientInfoTextView.text = getString(
            R.string.history_medical_certificate_birthday_age_gender,
            patient.birthDate?.formatDate("MM/dd/yyyy").orEmpty(),
            patient.age ?: 0,
            patient.gender?.firstOrNull()?.uppercase().orEmpty()
        )
        binding.dateTextView.text = getString(
            R.string.history_medical_certificate_date,
            appointment.getScheduleStartAt().formatDate("MMM. dd, yyyy")
        )
        // Uppercasing keeps the am/pm marker in capitals, as in 09:05 AM.
        binding.timeTextView.text = getString(
            R.string.history_medical_certificate_time,
            appointment.getScheduleStartAt().formatDate("hh:mm a").uppercase()
        )
        binding.certifyTextView.text = getString(
            R.string.history_medical_certificate_certify,
            appointment.getScheduleStartAt().formatDate("MMMM dd, yyyy").uppercase()
        )
        // Only non-empty fit-to-work values are joined: ("Fit", null) gives "Fit", ("Fit", "Rest")
        // gives "Fit, Rest", and neither gives empty text.
        binding.remarksTextView.text = listOf(note?.fitToWorkStatus, note?.fitToWorkOthers)
            .filterNot { it.isNullOrEmpty() }
            .joinToString(", ")
        // With no consultation result, recommendation and diagnosis are set to null and show
        // empty.
        binding.recommendationTextView.text = note?.recommendation
        binding.diagnosisTextView.text = note?.consultationFindings
    }

    companion object {
        val TAG: String = MedicalCertificateDialogFragment::class.java.simpleName
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
    }
}
