package ph.com.bellano.doctor.ui.clinicalnote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.appointment.detail.AgreementEvent
import app.appointment.detail.CertificateActionListener
import app.appointment.detail.ClinicalNoteLoadCoroutine
import app.appointment.detail.ClinicalNoteSaveLambda
import app.appointment.repo.FlagRecordLambda
import app.coroutine.NetworkUtils
import app.ui.state.StateCollector
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.patient.edit.PatientEditActivity
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivityClinicalNoteBinding
import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoDialogFragment
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragmentDirections
import ph.com.bellano.doctor.ui.clinicalnote.finalize.FinalizeConsultationDialogFragment
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroDialogFragment
import extensions.setOnSafeClickListener as setOnSafeClick
import ph.com.bellano.doctor.ui.refer.ReferConsultationActivity

/**
 * use to handle clinical notes of patient for the appointment.
 */
@AndroidEntryPoint
class ClinicalNoteActivity : Hilt_ClinicalNoteActivity() {

    lateinit var viewBinding: ActivityClinicalNoteBinding

    val viewModel by viewModels<ClinicalNoteViewModel>()

    var consultType: String = "video"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityClinicalNoteBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        // Held weakly so this map never keeps a finished screen alive; onDestroy removes the
        // entry. A second screen with the same id replaces the earlier entry.
        activeActivities[appointmentId] = WeakReference(this)

        // The graph must be set before the redirect navigation below, which starts from the
        // consultation note step and passes the same appointment id.
        findNavController(R.id.mainFragment).setGraph(
            R.navigation.nav_graph_clinical_note,
            bundleOf("appointmentId" to appointmentId)
        )

        // Jump straight to a step when the screen was opened with a redirect target
        when (this.intent.getStringExtra("EXTRA_REDIRECT_TO")) {
            "EXTRA_REDIRECT_TO_PRESCRIPTION",
            "EXTRA_REDIRECT_TO_ORDER" -> {
                findNavController(R.id.mainFragment).navigate(
                    ConsultationNoteFragmentDirections.navigateToPrescriptionFragment(appointmentId)
                )
            }


            "EXTRA_REDIRECT_TO_CERTIFICATE" -> {
                findNavController(R.id.mainFragment).navigate(
                    ConsultationNoteFragmentDirections.navigateToCertificateFragment(appointmentId)
                )
            }
        }

        binding@ run {}
        // Hidden only when both referral flags are off; either flag alone keeps the button
        // visible.
        viewBinding.referPatientButton.visibility =
            if (!featureFlagData.isDoctorToDoctorReferralEnabled() &&
                !featureFlagData.isF2fReferralEnabled()
            ) View.GONE else View.VISIBLE

        viewBinding.toolbar.setNavigationOnClickListener {
            supportFinishAfterTransition()
        }

        // Always enabled, so system back never closes the screen directly; the current step
        // decides. If that step is not a CertificateActionListener, back does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Redirected launches let the current step handle back differently
                if (intent.getStringExtra("EXTRA_REDIRECT_TO") == null) {

                    getNoteFragment()?.onBackClicked()

                } else {
                    getNoteFragment()?.onExitClicked()
                }
            }
        })

        // Back to the call: the step saves and the screen closes onto the call beneath it.
        viewBinding.callLinearLayout.setOnSafeClick {
            getNoteFragment()?.onExitClicked()
        }

        viewBinding.previousButton.setOnSafeClick {
            getNoteFragment()?.onBackClicked()
        }

        viewBinding.nextButton.setOnSafeClick {
            getNoteFragment()?.onNextClicked()
        }

        viewBinding.saveButton.setOnSafeClick {
            getNoteFragment()?.onManualSaveClicked()
        }

        viewBinding.finalizeButton.setOnSafeClick {
            getNoteFragment()?.onFinalizeClicked()
        }

        viewBinding.referPatientButton.setOnSafeClick {
            startActivity(
                Intent(this, ReferConsultationActivity::class.java).putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
            )
        }

        // String events update consultType; it stays "video" until the first one arrives. The
        // finalize check's events open the dialog it asks for.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is String -> consultType = event
                    AgreementEvent.SHOW_LOADING -> showLoading()
                    AgreementEvent.HIDE_LOADING -> hideLoading()
                    AgreementEvent.SHOW_EDOCS_WARNING -> showJaltaTroDialog()
                    AgreementEvent.SHOW_EDOCS_CONFIRMATION -> showElneRoDialog()
                    AgreementEvent.PROCEED -> showFinalizeConsultationDialog()
                    // The loaded appointment fills the patient header.
                    else -> StateCollector(this@ClinicalNoteActivity, 3).emit(event)
                }
            }
        }
        // Loaded once the events are collected: they keep no replay, and a stored appointment can come back before
        // the collection starts.
        lifecycleScope.launch { viewModel.loadAppointment(appointmentId) }
    }

    /** The header's edit button: the patient's edit screen. */
    fun showEditPatient(patient: Patient) {
        startActivity(Intent(this, PatientEditActivity::class.java).putExtra("EXTRA_PATIENT_ID", patient.id))
    }

    override fun onDestroy() {
        super.onDestroy()

        if (activeActivities[appointmentId]?.get() === this) activeActivities.remove(appointmentId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so consultType is refreshed each time the screen returns to the
        // foreground.
        viewModel.viewModelScope.launch {
            viewModel.events.emit(viewModel.appointmentRepository.getConsultType(appointmentId))
        }
    }

    val appointmentId: String
        get() {
            // Empty string when the extra is missing, which is also the key used in
            // activeActivities.
            return intent.getStringExtra("EXTRA_APPOINTMENT_ID") ?: ""
        }

    fun getNoteFragment(): CertificateActionListener? {
        // Looks inside the nav host's own fragments to reach the step on screen; null when that
        // step is not a CertificateActionListener.
        return supportFragmentManager.findFragmentById(R.id.mainFragment)?.childFragmentManager?.fragments?.get(
            0
        ) as? CertificateActionListener
    }

    fun hideNextButton() {

        viewBinding.nextButton.visibility = View.GONE
        // The spacer goes with the next button so the remaining buttons are not left offset.
        viewBinding.centerView.visibility = View.GONE
    }

    fun showNavigationButtons() {

        viewBinding.previousButton.visibility = View.VISIBLE
        viewBinding.centerView.visibility = View.VISIBLE
        viewBinding.nextButton.visibility = View.VISIBLE
    }

    /**
     * A step's finalize, once saved: the e-docs check shows the warning (a document not issued),
     * the confirmation (all issued) or the finalize dialog (nothing to issue).
     */
    fun finalizeNote() {
        viewModel.viewModelScope.launch { ClinicalNoteLoadCoroutine(viewModel, appointmentId).load() }
    }

    companion object {
        /**
         * Opens the note of an appointment, optionally at a step (EXTRA_REDIRECT_TO_PRESCRIPTION,
         * _ORDER or _CERTIFICATE) and from an ongoing call.
         */
        fun createIntent(
            context: Context,
            appointmentId: String,
            redirectAction: String? = null,
            isOngoingCall: Boolean = false,
            callDurationSeconds: Long? = null
        ): Intent = Intent(context, ClinicalNoteActivity::class.java).apply {
            putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
            redirectAction?.let { putExtra("EXTRA_REDIRECT_TO", it) }
            putExtra("EXTRA_HAS_ACTIVE_CALL", isOngoingCall)
            callDurationSeconds?.let { putExtra("EXTRA_CALL_DURATION", it) }
        }

        // Open clinical note screens, keyed by appointment id
        val activeActivities: MutableMap<String, WeakReference<ClinicalNoteActivity>> = LinkedHashMap()

        /**
         * Warning leads to confirmation, then finalize; back on confirmation reopens this warning.
         * All three use the same tag.
         */
        fun ClinicalNoteActivity.showJaltaTroDialog() {
            val dialog = JaltaTroDialogFragment()
            dialog.arguments = bundleOf("EXTRA_APPOINTMENT_ID" to appointmentId)

            // Yes finalizes with the documents as they stand (the record is flagged to send them);
            // no opens the confirmation to issue them.
            dialog.onResult = {
                if (it) {
                    viewModel.viewModelScope.launch {
                        if (NetworkUtils.runOrNull(FlagRecordLambda(viewModel.appointmentRepository, appointmentId)) != null)
                            showFinalizeConsultationDialog()
                    }
                } else showElneRoDialog()
            }
            dialog.show(supportFragmentManager, FinalizeConsultationDialogFragment.TAG)
        }

        fun ClinicalNoteActivity.showElneRoDialog() {
            val dialogFragment = ElneRoDialogFragment()
            dialogFragment.arguments = bundleOf("EXTRA_APPOINTMENT_ID" to appointmentId)

            // Proceed hands on the boxes as prescription, medical certificate, order: those checked
            // are issued, then the consultation is finalized.
            dialogFragment.resultCallback = {
                if (it is List<*>) {
                    viewModel.viewModelScope.launch {
                        viewModel.appointmentRepository.issueDocuments(appointmentId, it[2] == true, it[0] == true, it[1] == true)
                        showFinalizeConsultationDialog()
                    }
                }
            }

            dialogFragment.dismissCallback = {
                showJaltaTroDialog()
            }
            dialogFragment.show(supportFragmentManager, FinalizeConsultationDialogFragment.TAG)
        }

        fun ClinicalNoteActivity.showFinalizeConsultationDialog() {
            // Captures the type at the moment the dialog opens; later updates do not reach an open
            // dialog.
            val consultType1: String = consultType.toString()
            val dialogFragment = FinalizeConsultationDialogFragment()
            dialogFragment.arguments = bundleOf(
                "EXTRA_APPOINTMENT_ID" to appointmentId,
                "CONSULT_TYPE" to consultType1
            )

            // Signed: back to the call (told to end it as finalized) or on to the completed screen.
            dialogFragment.dismissCallback = ClinicalNoteSaveLambda(this, 1)
            dialogFragment.show(supportFragmentManager, FinalizeConsultationDialogFragment.TAG)
        }

    }
}
