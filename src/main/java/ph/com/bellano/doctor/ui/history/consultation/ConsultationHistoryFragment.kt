/*
 * Lists the consultation history for the appointment id in its arguments and opens any of a row's
 * four documents in a PDF viewer. The repository's paging flow is collected here and re-emitted
 * into the view model's events flow. A separate collector of that flow submits each PagingData to
 * the adapter. A third collector on the adapter's load states toggles the empty placeholder. The
 * adapter calls the four show methods through the listener interface this fragment implements.
 */
package ph.com.bellano.doctor.ui.history.consultation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import consultation.history.ConsultationHistoryListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pdf.pdfIntent
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.FragmentConsultationHistoryBinding

@AndroidEntryPoint
class ConsultationHistoryFragment : Hilt_ConsultationHistoryFragment(R.layout.fragment_consultation_history),
    ConsultationHistoryListener {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    private val viewModel: ConsultationHistoryViewModel by viewModels()

    lateinit var viewBinding: FragmentConsultationHistoryBinding

    lateinit var consultationAdapter: ConsultationHistoryAdapter

    override fun showMedicalCertificate(appointment: Appointment) {
        // A null appointmentDetails or field becomes an empty URL. The other three show methods
        // build their intents the same way, each with its own field and title.
        startActivity(
            requireContext()
                .pdfIntent(
                    fileUrl = appointment.appointmentDetails?.medicalCertificate.orEmpty(),
                    title = getString(R.string.consultation_history_medical_certificate)
                )
        )
    }

    override fun showNote(appointment: Appointment) {
        startActivity(
            requireContext().pdfIntent(
                fileUrl = appointment.appointmentDetails?.clinicalNotes.orEmpty(),
                title = getString(R.string.consultation_history_note)
            )
        )
    }

    override fun showPrescription(appointment: Appointment) {
        startActivity(
            requireContext().pdfIntent(
                fileUrl = appointment.appointmentDetails?.prescription.orEmpty(),
                title = getString(R.string.consultation_history_prescription)
            )
        )
    }

    override fun showDoctorsOrder(appointment: Appointment) {
        startActivity(
            requireContext()
                .pdfIntent(
                    fileUrl = appointment.appointmentDetails?.order.orEmpty(),
                    title = getString(R.string.consultation_history_doctors_order)
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FragmentConsultationHistoryBinding.bind(view)

        // Back in the toolbar finishes the host activity, because this fragment is its only
        // content and no back stack is kept.
        viewBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        consultationAdapter = ConsultationHistoryAdapter(
            AppointmentComparator(),
            this
        )
        viewBinding.medicalRecyclerView.adapter = consultationAdapter

        // This subscriber is launched before the producer below. events has no replay, so any
        // PagingData emitted before a subscriber exists would be lost. collectLatest cancels the
        // previous submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collectLatest { pagingData ->
                consultationAdapter.submitData(pagingData)
            }
        }

        // Null arguments or a missing key both yield an empty string.
        val appointmentId =
            arguments?.getString("EXTRA_APPOINTMENT_ID", "").orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs in the view lifecycle scope, so each recreated view starts a new
            // repository query. emit waits until the events subscriber has taken each value.
            viewModel.appointmentRepository.getConsultationHistory(appointmentId, viewModel.pagingConfig).collect { pagingData ->
                viewModel.events.emit(pagingData)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            consultationAdapter.loadStateFlow.collectLatest { loadStates ->
                // Placeholder is shown only when loading finished without any item
                viewBinding.medicalPlaceholderTextView.isVisible =
                    loadStates.refresh is LoadState.NotLoading && consultationAdapter.itemCount == 0
            }
        }
    }
}
