/*
 * Shows a past consultation's patient details, schedule and prescriptions in a full-width dialog.
 * onViewCreated binds the layout, attaches a PrescriptionAdapter, records the title's starting
 * look and starts collecting PrescriptionViewModel events before asking it to load the appointment
 * from the arguments. Each AppointmentLoaded event refills the header and replaces the list,
 * switching the title between an empty-state message and its starting look.
 */
package ph.com.bellano.doctor.ui.history.consultation.prescription

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.model.MedicalPrescription
import extensions.formatDate
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogHistoryPrescriptionBinding
import ph.com.bellano.doctor.ui.history.consultation.order.AppointmentLoaded

@AndroidEntryPoint
class PrescriptionDialogFragment : Hilt_PrescriptionDialogFragment(R.layout.dialog_history_prescription) {

    private var _binding: DialogHistoryPrescriptionBinding? = null
    val binding get() = _binding!!

    lateinit var adapter: PrescriptionAdapter

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to the screen width
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            // A zero ARGB color is fully transparent, leaving only the layout to draw.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = DialogHistoryPrescriptionBinding.bind(view)

        adapter = PrescriptionAdapter()
        binding.prescriptionRecyclerView.adapter = adapter
        // Captured before any event changes the title, so a later non-empty result can restore it.
        val defaultTitle = binding.titleTextView.text
        val defaultGravity = binding.titleTextView.gravity
        val defaultTypeface = binding.titleTextView.typeface

        // Listen to viewModel's events
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is AppointmentLoaded -> {
                        binding.birthdateTextView.text = it.appointment.patient.birthDate?.formatDate("MM/dd/yyyy").orEmpty()
                        binding.patientNameTextView.text = it.appointment.patient.fullName
                        // Always the scheduled start, with no completion-date option.
                        binding.appointmentDateTextView.text = it.appointment.getScheduleStartAt().formatDate("MM/dd/yyyy")
                        binding.appointmentTimeTextView.text = it.appointment.getScheduleStartAt().formatDate("hh:mm a")

                        // Clearing first makes each event replace the list, so repeated emissions
                        // of the same appointment add no duplicates.
                        adapter.items.run {
                            clear()
                            // filterIsInstance drops nulls and anything that is not a
                            // MedicalPrescription; a missing consultation result gives an empty
                            // list.
                            addAll(it.appointment.consultationResult?.prescriptions.orEmpty().filterIsInstance<MedicalPrescription>())
                        }

                        if (adapter.items.isEmpty()) {
                            binding.prescriptionRecyclerView.visibility = View.GONE
                            binding.titleTextView.text = "No prescription recorded"
                            binding.titleTextView.gravity = Gravity.CENTER
                            binding.titleTextView.typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_italic)
                        } else {
                            binding.prescriptionRecyclerView.visibility = View.VISIBLE
                            binding.titleTextView.text = defaultTitle
                            binding.titleTextView.gravity = defaultGravity
                            binding.titleTextView.typeface = defaultTypeface
                            // Notified only here; in the empty case the list is hidden, so its old
                            // rows are not seen.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // A missing id is passed on as an empty string.
        viewModel.loadAppointment(
            appointmentId = arguments?.getString(EXTRA_APPOINTMENT_ID) ?: "",
        )
    }

    val viewModel: PrescriptionViewModel by viewModels()

    companion object {
        val TAG: String = PrescriptionDialogFragment::class.java.simpleName
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
    }
}
