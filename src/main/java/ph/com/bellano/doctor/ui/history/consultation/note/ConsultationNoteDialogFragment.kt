/*
 * Shows one appointment's consultation note in a dialog. After binding the view, it collects the
 * view model's appointment flow and then requests the appointment whose id came in the arguments.
 * A success fills the bound views, and a failure shows its message in a toast. Unlike the
 * certificate dialog, failures arrive already as plain strings, so nothing is resolved here.
 */
package ph.com.bellano.doctor.ui.history.consultation.note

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
import ph.com.bellano.doctor.databinding.DialogHistoryConsultationNoteBinding

@AndroidEntryPoint
class ConsultationNoteDialogFragment : Hilt_ConsultationNoteDialogFragment(R.layout.dialog_history_consultation_note) {


    val viewModel: ConsultationNoteViewModel by viewModels()
    lateinit var binding: DialogHistoryConsultationNoteBinding

    /**
     * Same window setup as the certificate dialog: full width, content height and a transparent
     * ColorDrawable(0) background, skipped when no dialog exists.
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
        // Started before the load so the collector can subscribe first, since the flow has no
        // replay and would drop an earlier result.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.appointmentFlow.collectAppointment(this@ConsultationNoteDialogFragment)
        }

        // No arguments or no id sends an empty string to the load.
        viewModel.loadAppointment(arguments?.getString(EXTRA_APPOINTMENT_ID) ?: "")
    }

    /**
     * Shows each loaded appointment's note; a failed load shows its message.
     */
    private suspend fun MutableSharedFlow<AppointmentFlowState>.collectAppointment(fragment: ConsultationNoteDialogFragment) {
        // Runs until the view lifecycle scope is cancelled, handling every state the view model
        // emits.
        collect { state ->
            when (state) {
                is AppointmentFlowState.AppointmentSuccess -> fragment.showNote(state.appointment)
                is AppointmentFlowState.AppointmentFailure ->
                    Toast.makeText(fragment.requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showNote(appointment: Appointment) {
        val patient = appointment.patient
        val note = appointment.consultationResult
        binding.patientNameTextView.text = patient.fullName
        // A null birth date prints empty, a null age prints 0, and gender keeps only its first
        // letter, in capitals.
        binding.patientInfoTextView.text = getString(
            R.string.history_consultation_note_birthday_age_gender,
            patient.birthDate?.formatDate("MM/dd/yyyy").orEmpty(),
            patient.age ?: 0,
            patient.gender?.firstOrNull()?.uppercase().orEmpty()
        )
        binding.dateTextView.text = getString(
            R.string.history_consultation_note_date,
            appointment.getScheduleStartAt().formatDate("MMM. dd, yyyy")
        )
        binding.timeTextView.text = getString(
            R.string.history_consultation_note_time,
            appointment.getScheduleStartAt().formatDate("hh:mm a").uppercase()
        )
        binding.notesTextView.text = note?.note
        // No answer leaves the text empty.
        binding.isCovidTextView.text = when (note?.isCovidRelated) {
            null -> null
            true -> getString(R.string.history_consultation_note_is_this_covid_yes)
            else -> getString(R.string.history_consultation_note_is_this_covid_no)
        }
        // Same three-way mapping as the COVID-related answer: null stays empty, while true and
        // false each pick their own string.
        binding.covidInquiryTextView.text = when (note?.isCovidInquiry) {
            null -> null
            true -> getString(R.string.history_consultation_note_did_the_patient_schedule_yes)
            else -> getString(R.string.history_consultation_note_did_the_patient_schedule_no)
        }
        // Only the first character is title-cased, so "mild" shows as "Mild"; a null assessment
        // shows empty.
        binding.covidAssessmentTextView.text = note?.covidAssessment?.replaceFirstChar { it.titlecase() }
    }

    companion object {
        val TAG: String = ConsultationNoteDialogFragment::class.java.simpleName
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
    }
}
