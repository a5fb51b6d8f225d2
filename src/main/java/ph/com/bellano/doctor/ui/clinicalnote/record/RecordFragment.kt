/*
 * Shows the last step of the clinical note: a paged list of the appointment's earlier
 * consultations, buttons that open HistoryActivity on the record, profile or medical history, and
 * PDF views of each past consultation's documents. Paging data goes from the repository through
 * RecordViewModel.eventFlow as HistoryLoaded and back into this fragment's collector, which
 * submits it to the adapter. refreshHistory sends HistoryRefreshed the same way. The hosting
 * ClinicalNoteActivity owns the step buttons, finishing and finalizing, and this fragment forwards
 * those actions to it. The adapter must exist before the flows are collected, so onViewCreated
 * builds it before observe runs.
 */
package ph.com.bellano.doctor.ui.clinicalnote.record

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.FragmentClinicalNoteRecordBinding
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.history.HistoryActivity
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryAdapter
import app.appointment.detail.CertificateActionListener
import consultation.history.ConsultationHistoryListener
import extensions.setOnSafeClickListener as clicked

@AndroidEntryPoint
internal class RecordFragment : Hilt_RecordFragment(R.layout.fragment_clinical_note_record),
    CertificateActionListener,
    ConsultationHistoryListener {

    private val navArgs by navArgs<RecordFragmentArgs>()

    /**
     * A missing navigation argument becomes an empty string here, and that value is passed to the
     * repository, the certificate step and HistoryActivity.
     */
    private val appointmentId: String
        get() = navArgs.appointmentId.orEmpty()

    private val viewModel by viewModels<RecordViewModel>()

    /**
     * Held only between onViewCreated and onDestroyView; requireBinding throws if it is read
     * outside that window.
     */
    private var binding : FragmentClinicalNoteRecordBinding? = null

    private lateinit var consultationAdapter: ConsultationHistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentClinicalNoteRecordBinding.bind(view)) {
            binding = this

            consultationShowMoreButton.clicked {
                openHistory(HistoryActivity.RECORD)
            }

            patientProfileButton.clicked {
                openHistory(HistoryActivity.PROFILE)
            }

            medicalHistoryButton.clicked {
                openHistory(HistoryActivity.MEDICAL)
            }

            consultationAdapter = ConsultationHistoryAdapter(
                diffCallback = AppointmentComparator(),
                consultationHistoryListener = this@RecordFragment
            )

            consultationRecyclerView.adapter = consultationAdapter
        }

        // observe is launched before fetch so eventFlow already has a collector: lifecycleScope
        // starts each launch right away on the main thread, and a HistoryLoaded emitted with no
        // collector would be dropped since the flow keeps no replay.
        observe()
        fetch()
        observeLoadState()
    }

    /**
     * Runs on every resume, because the activity's next button is shared by the steps and this one
     * must hide it again after coming back.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ClinicalNoteActivity).hideNextButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // The record is the last step: next is hidden and saves nothing.
    override fun onNextClicked() {}
    override fun onExitClicked() {
        (requireActivity() as ClinicalNoteActivity).finish()
    }

    /**
     * Goes back to the certificate step with the same appointment id.
     */
    override fun onBackClicked() {
        findNavController().navigate(
            RecordFragmentDirections.navigateToCertificateFragment(appointmentId)
        )
    }

    // Nothing is edited on this step: a manual save reloads the earlier consultations.
    override fun onManualSaveClicked() = refreshHistory()

    override fun onFinalizeClicked() = (requireActivity() as ClinicalNoteActivity).finalizeNote()

    /**
     * Each show method opens the matching URL from appointmentDetails in the PDF viewer; a missing
     * details object or URL is passed on as an empty string.
     */
    override fun showMedicalCertificate(appointment: Appointment) {
        startActivity(
            PdfViewerActivity.launchPdfFromUrl(
                context = requireContext(),
                pdfUrl = appointment.appointmentDetails?.medicalCertificate
                    .orEmpty(),
                pdfTitle = getString(R.string.consultation_history_medical_certificate),
                saveTo = saveTo.ASK_EVERYTIME
            )
        )
    }

    override fun showNote(appointment: Appointment) {
        startActivity(
            PdfViewerActivity.launchPdfFromUrl(
                context = requireContext(),
                pdfUrl = appointment.appointmentDetails?.clinicalNotes
                    .orEmpty(),
                pdfTitle = getString(R.string.consultation_history_note),
                saveTo = saveTo.ASK_EVERYTIME
            )
        )
    }

    override fun showPrescription(appointment: Appointment) {
        startActivity(
            PdfViewerActivity.launchPdfFromUrl(
                context = requireContext(),
                pdfUrl = appointment.appointmentDetails?.prescription
                    .orEmpty(),
                pdfTitle = getString(R.string.consultation_history_prescription),
                saveTo = saveTo.ASK_EVERYTIME
            )
        )
    }

    override fun showDoctorsOrder(appointment: Appointment) {
        startActivity(
            PdfViewerActivity.launchPdfFromUrl(
                context = requireContext(),
                pdfUrl = appointment.appointmentDetails?.order
                    .orEmpty(),
                pdfTitle = getString(R.string.consultation_history_doctors_order),
                saveTo = saveTo.ASK_EVERYTIME
            )
        )
    }

    /**
     * Emitted from viewModelScope, so the event reaches observe only while the view's collector is
     * active; the adapter then reloads its paging data.
     */
    fun refreshHistory() {
        viewModel.viewModelScope.launch {
            viewModel.eventFlow.emit(RecordEvent.HistoryRefreshed)
        }
    }

    /**
     * Uses the activity's own appointmentId, not this fragment's navigation argument, to reload
     * the note in the activity's view model.
     */
    fun reloadClinicalNote() {
        (requireActivity() as ClinicalNoteActivity)
            .viewModel
            .fetch((requireActivity() as ClinicalNoteActivity).appointmentId)
    }

    /**
     * Collection is tied to the view lifecycle; each PagingData is passed through
     * eventFlow rather than straight to the adapter.
     */
    private fun fetch() {
        // collectLatest lets a newer PagingData cancel the handling of the one before it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.appointmentRepository
                .getConsultationHistory(appointmentId, viewModel.pagingConfig)
                .collectLatest { viewModel.eventFlow.emit(RecordEvent.HistoryLoaded(it)) }
        }
    }

    private fun observe() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->

                when (event) {
                    is RecordEvent.HistoryLoaded -> {
                        // Passing the view lifecycle ties the adapter's use of this PagingData to
                        // the view rather than the fragment.
                        consultationAdapter.submitData(viewLifecycleOwner.lifecycle, event.pagingData)
                    }
                    RecordEvent.HistoryRefreshed -> {
                        consultationAdapter.refresh()
                    }
                    else -> Unit
                }
            }
        }
    }

    // Shows the progress bar while loading and the placeholder when no history was found
    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            consultationAdapter.loadStateFlow.collectLatest { loadState ->
                val isLoading = loadState.refresh is LoadState.Loading
                requireBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                requireBinding.consultationPlaceholderTextView.visibility =
                    if (!isLoading && consultationAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * historyType is one of HistoryActivity's RECORD, PROFILE or MEDICAL values, as passed by the
     * buttons in onViewCreated.
     */
    private fun openHistory(historyType: String) {
        val intent = Intent(requireActivity(), HistoryActivity::class.java)
        intent.putExtra("EXTRA_HISTORY_TYPE", historyType)
        intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
        startActivity(intent)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val requireBinding: FragmentClinicalNoteRecordBinding
        get() = binding!!
}
