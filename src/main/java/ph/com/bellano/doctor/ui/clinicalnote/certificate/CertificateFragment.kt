/*
 * Edits the certificate part of a clinical note: the fit-to-work status, other remarks, the
 * recommendation and whether to issue the certificate. When the view is created, the fragment
 * starts collecting the view model's events and then asks it to load the stored record. Each
 * navigation callback calls saveCertificate with its SaveMode, which reads the form and hands it
 * to the view model. The view model answers on the same flow, and render either fills the form
 * from a MedicalNote or acts on the returned (SaveMode, changed) pair. updateIssueCheckBox runs
 * again after every form edit.
 */
package ph.com.bellano.doctor.ui.clinicalnote.certificate

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.model.MedicalNote
import app.view.ViewUtils
import app.certificate.CertificateEventCollector
import dagger.hilt.android.AndroidEntryPoint
import app.common.api.FeatureFlagPreferences
import kotlinx.coroutines.launch
import app.appointment.detail.CertificateActionListener
import app.appointment.detail.SaveMode
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentClinicalNoteCertificateBinding
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity

@AndroidEntryPoint
class CertificateFragment : Hilt_CertificateFragment(R.layout.fragment_clinical_note_certificate), CertificateActionListener {

    /**
     * Set in onViewCreated and read with !! throughout, so none of these methods may run before
     * the view exists.
     */
    var binding: FragmentClinicalNoteCertificateBinding? = null

    private val args: CertificateFragmentArgs by navArgs()

    fun getAppointmentId(): String = args.appointmentId

    val viewModel: CertificateViewModel by viewModels()

    /**
     * Each callback only saves; the actual move happens in render once the view model emits the
     * same mode back.
     */
    override fun onBackClicked() = saveCertificate(SaveMode.BACK)
    override fun onNextClicked() = saveCertificate(SaveMode.NEXT)
    override fun onExitClicked() = saveCertificate(SaveMode.EXIT)
    override fun onManualSaveClicked() = saveCertificate(SaveMode.MANUAL_SAVE)
    override fun onFinalizeClicked() = saveCertificate(SaveMode.FINALIZE)

    /**
     * Runs again on each resume. The medical record flag either shows all navigation buttons plus
     * the indicator, or hides Next and the indicator.
     */
    override fun onResume() {
        super.onResume()
        if ((featureFlagData as FeatureFlagPreferences).isPatientMedicalRecordEnabled()) {
            getClinicalNoteActivity().showNavigationButtons()
            binding!!.medicalRecordIndicatorView.visibility = View.VISIBLE
        } else {
            getClinicalNoteActivity().hideNextButton()
            binding!!.medicalRecordIndicatorView.visibility = View.GONE
        }
        binding!!.issueCheckBox.visibility =
            if ((featureFlagData as FeatureFlagPreferences).isEdocsIssueToEnabled()) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentClinicalNoteCertificateBinding.bind(view)
        // Collection starts before load so the record event has a subscriber, because the flow
        // keeps no replay. It stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect(CertificateEventCollector(this@CertificateFragment))
        }
        viewModel.load(getAppointmentId())
        // Any change to the status, remarks or recommendation checks again whether issuing may be
        // ticked.
        binding!!.fitToWorkRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateIssueCheckBox(this)
        }
        binding!!.fitToWorkOtherEditText.doAfterTextChanged {
            updateIssueCheckBox(this)
        }
        binding!!.recommendationEditText.doAfterTextChanged {
            updateIssueCheckBox(this)
        }
    }

    fun getClinicalNoteActivity() = requireActivity() as ClinicalNoteActivity

    /**
     * The stored status is the chosen button's label text, or an empty string when no button is
     * chosen.
     */
    fun saveCertificate(mode: SaveMode) {
        val appointmentId = getAppointmentId()
        val fitToWorkStatus = when (binding!!.fitToWorkRadioGroup.checkedRadioButtonId) {
            R.id.fitToWorkRadioButton -> binding!!.fitToWorkRadioButton.text.toString()
            R.id.restrictedFitToWorkRadioButton -> binding!!.restrictedFitToWorkRadioButton.text.toString()
            R.id.notFitToWorkRadioButton -> binding!!.notFitToWorkRadioButton.text.toString()
            else -> ""
        }
        val fitToWorkOthers = binding!!.fitToWorkOtherEditText.text.toString()
        val recommendations = binding!!.recommendationEditText.text.toString()
        // A box that is ticked but disabled is sent as false.
        val issueChecked = binding!!.issueCheckBox.isEnabled && binding!!.issueCheckBox.isChecked

        viewModel.save(
            appointmentId,
            fitToWorkStatus,
            fitToWorkOthers,
            recommendations,
            issueChecked,
            mode
        )
    }

    /**
     * The loaded record fills the fields; a (SaveMode, changed) pair moves on as the mode asks:
     * back to the prescriptions, on to the record, closing the note or finalizing it.
     */
    fun render(event: Any) {
        when (event) {
            is MedicalNote -> {
                // Maps the stored status back by comparing it with the current labels. A status
                // that matches no label gives -1, which clears the RadioGroup selection.
                binding!!.fitToWorkRadioGroup.check(
                    when (event.fitToWorkStatus) {
                        binding!!.fitToWorkRadioButton.text.toString() -> R.id.fitToWorkRadioButton
                        binding!!.restrictedFitToWorkRadioButton.text.toString() -> R.id.restrictedFitToWorkRadioButton
                        binding!!.notFitToWorkRadioButton.text.toString() -> R.id.notFitToWorkRadioButton
                        else -> -1
                    }
                )
                binding!!.fitToWorkOtherEditText.setText(event.fitToWorkOthers)
                binding!!.recommendationEditText.setText(event.recommendation)
                binding!!.issueCheckBox.isChecked = event.isIssueMedicalCertificate
                // Runs after the stored issue flag is applied. So a record with the flag set but
                // no status, remark or recommendation ends up unticked and disabled.
                updateIssueCheckBox(this)
                // Today shows the time ("09:30 AM"), another day the date.
                binding!!.updatedAtTextView.text = event.updatedAtDateTime?.let {
                    getString(
                        R.string.clinical_notes_certificate_updated_at,
                        if (ViewUtils.isToday(it.toLocalDate())) ViewUtils.formatDateTime(it, "hh:mm a").uppercase()
                        else ViewUtils.formatDateTime(it, "MMMM dd, yyyy")
                    )
                }
            }
            is Pair<*, *> -> when (event.first) {
                // The changed value is ignored here; MANUAL_SAVE and any other mode leave the
                // screen where it is.
                SaveMode.BACK -> findNavController().navigate(
                    CertificateFragmentDirections.navigateToPrescriptionFragment(getAppointmentId())
                )
                SaveMode.NEXT -> findNavController().navigate(
                    CertificateFragmentDirections.navigateToRecordFragment(getAppointmentId())
                )
                SaveMode.EXIT -> getClinicalNoteActivity().finish()
                SaveMode.FINALIZE -> getClinicalNoteActivity().finalizeNote()
                else -> Unit
            }
        }
    }

    companion object {
        const val zero: Int = 0

        // The issue checkbox is only enabled once a status, other reason or recommendation is entered
        @JvmStatic
        fun updateIssueCheckBox(fragment: CertificateFragment) {
            // The box is enabled only when a status is checked or either text field is non-empty,
            // and a ticked box is cleared when nothing is entered. For example, clearing a
            // recommendation that was the only value disables and unticks the box.
            val check = fragment.binding!!.issueCheckBox.isChecked
            // checkedRadioButtonId is -1 when nothing is selected; 0 is treated as no selection
            // too.
            val hasValue = fragment.binding!!.fitToWorkRadioGroup.checkedRadioButtonId.let { it != -1 && it != 0 } ||
                    fragment.binding!!.fitToWorkOtherEditText.text.length > 0 ||
                    fragment.binding!!.recommendationEditText.text.length > 0
            fragment.binding!!.issueCheckBox.isEnabled = hasValue
            if (fragment.binding!!.issueCheckBox.isChecked && !hasValue) {
                fragment.binding!!.issueCheckBox.isChecked = false
            } else {
                fragment.binding!!.issueCheckBox.isChecked = check
            }
        }
    }
}
