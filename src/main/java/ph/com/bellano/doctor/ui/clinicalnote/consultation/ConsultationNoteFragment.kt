/*
 * Collects a consultation note for one appointment and hands it to
 * ConsultationNoteViewModel.submitNote along with a SaveMode. The note covers free text, COVID
 * answers, an assessment, ICD-10 diagnosis chips, referral answers and an optional reschedule
 * date. Each ICD chip stores its Icd10 in its tag, and saveNote reads those tags back when it
 * builds the submission. Back, manual save and exit save right away, while next and finalize must
 * first pass validateAndSave. Every helper reads the view through binding, so none of them may run
 * before onViewCreated has assigned it.
 */
package ph.com.bellano.doctor.ui.clinicalnote.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import app.appointment.detail.CertificateActionListener
import app.appointment.detail.SaveMode
import app.util2.DialogAndQueryHelper
import app.consultation.presentation.NoteFlowCollector
import app.appointment.ChatHelpers
import app.hilt.store.DateFieldBinder
import extensions.setOnSafeClickListener as click
import extensions.formatDate
import app.common.api.FeatureFlagPreferences
import app.model.Icd10
import app.util.logDebug

import com.google.android.material.chip.Chip

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentClinicalNoteConsultationBinding
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.icd.IcdActivity

/**
 * Acts as the CertificateActionListener, so each action callback below is turned into a SaveMode
 * and passed to saveNote, either directly or through validation.
 */
@AndroidEntryPoint
class ConsultationNoteFragment :
    Hilt_ConsultationNoteFragment(R.layout.fragment_clinical_note_consultation),
    CertificateActionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onViewCreated and dereferenced with !! in every method, so calling any of them before
     * the view exists throws NullPointerException.
     */
    var binding: FragmentClinicalNoteConsultationBinding? = null

    private val navArgs: ConsultationNoteFragmentArgs by navArgs()
    val viewModel: ConsultationNoteViewModel by viewModels()

    /**
     * Created as a field initializer, so it is registered when the fragment is constructed. Both
     * the ICD text view and the chip group launch it with the IcdActivity intent.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result that carries the ICD extras adds a chip. A cancelled
                // picker, or a result without that extra, leaves the chips unchanged.
                result.data?.takeIf { it.hasExtra("ICD_CODE") }?.let {
                    // A missing ICD_ID or ICD_DESC extra becomes an empty string, so a result that
                    // has only ICD_CODE still adds a chip.
                    addIcdChip(
                        Icd10(
                            it.getStringExtra("ICD_ID").orEmpty(),
                            it.getStringExtra("ICD_CODE").orEmpty(),
                            it.getStringExtra("ICD_DESC").orEmpty()
                        )
                    )
                }
            }
        }

    /**
     * Back, manual save and exit skip validation, so a partly filled note can still be stored.
     * Next and finalize go through validateAndSave instead.
     */
    override fun onBackClicked() {
        saveNote(SaveMode.BACK)
    }

    override fun onNextClicked() {
        validateAndSave(SaveMode.NEXT)
    }

    override fun onFinalizeClicked() {
        validateAndSave(SaveMode.FINALIZE)
    }

    override fun onManualSaveClicked() {
        saveNote(SaveMode.MANUAL_SAVE)
    }

    override fun onExitClicked() {
        saveNote(SaveMode.EXIT)
    }

    /**
     * Runs on every resume, hiding the host activity's previous button and center view again. The
     * casts throw ClassCastException if the host is not ClinicalNoteActivity or featureFlagData is
     * not FeatureFlagPreferences.
     */
    override fun onResume() {
        super.onResume()

        val activity = requireActivity() as ClinicalNoteActivity
        val viewBinding = activity.viewBinding

        viewBinding.previousButton.isGone = true
        viewBinding.centerView.isGone = true

        binding!!.medicalRecordIndicatorView.isVisible =
            (featureFlagData as FeatureFlagPreferences).isPatientMedicalRecordEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentClinicalNoteConsultationBinding.bind(view)

        // Yes enables the inquiry and assessment buttons. No locks the inquiry to No and clears
        // the assessment. A cleared group reports a checked id of -1, which matches neither
        // branch, so the enabled states stay as they were.
        binding!!.isCovidRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.isCovidYesRadioButton -> {
                    binding!!.isCovidInquiryRadioGroup.isEnabled = true
                    binding!!.isCovidInquiryYesRadioButton.isEnabled = true
                    binding!!.isCovidInquiryNoRadioButton.isEnabled = true
                    binding!!.suspectedCovidAssessmentRadioButton.isEnabled = true
                    binding!!.probableCovidAssessmentRadioButton.isEnabled = true
                    binding!!.confirmedCovidAssessmentRadioButton.isEnabled = true
                }
                R.id.isCovidNoRadioButton -> {
                    selectCovidInquiryNo()
                }
            }
        }

        // Launched in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            NoteFlowCollector(this@ConsultationNoteFragment)()
        }

        val appointmentId = navArgs.appointmentId
        // Launched in viewModelScope rather than the view scope, so the load keeps running if the
        // view is destroyed before it finishes.
        viewModel.viewModelScope.launch {
            viewModel.loadMedicalNote(appointmentId)
        }

        binding!!.noteInputFieldLayout.apply {
            // validateAndSave relies on this rule: it calls updateError on this layout and then
            // reads hasError to decide whether the note text blocks saving.
            addRule(getString(R.string.clinical_notes_consultation_notes_required), null)
        }

        binding!!.rescheduleTextView.apply {
            DateFieldBinder.setRangeStartToToday(ChatHelpers.getDatePicker(this))
        }

        binding!!.icdTextView.let {
            it.click { _ ->
                activityResultLauncher.launch(IcdActivity.createIntent(requireContext()))
            }
        }

        // Tapping the chip group opens the picker again, so more diagnoses can be added after the
        // first one.
        binding!!.icdChipGroup.click { _ ->
            activityResultLauncher.launch(IcdActivity.createIntent(requireContext()))
        }
    }

    /**
     * The chip is inflated without attaching and then added explicitly. Its tag carries the Icd10
     * that saveNote collects, and no duplicate check is made, so picking the same code twice gives
     * two chips.
     */
    fun addIcdChip(icd: Icd10) {
        val chip = layoutInflater.inflate(R.layout.item_chip_icd, binding!!.icdChipGroup, false) as Chip
        chip.text = getString(R.string.clinical_notes_consultation_icd_chip, icd.code, icd.description)
        chip.tag = icd
        // Removing the last chip makes updateIcdVisibility show the placeholder text view again.
        chip.setOnCloseIconClickListener { closedChip ->
            binding!!.icdChipGroup.removeView(closedChip)
            updateIcdVisibility()
        }
        binding!!.icdChipGroup.addView(chip)
        updateIcdVisibility()
    }

    fun clearAssessmentSelections() {
        binding!!.isCovidInquiryRadioGroup.clearCheck()
        binding!!.isCovidInquiryYesRadioButton.isEnabled = false
        binding!!.isCovidInquiryNoRadioButton.isEnabled = false

        binding!!.covidAssessmentRadioGroup.clearCheck()
        binding!!.suspectedCovidAssessmentRadioButton.isEnabled = false
        binding!!.probableCovidAssessmentRadioButton.isEnabled = false
        binding!!.confirmedCovidAssessmentRadioButton.isEnabled = false
    }

    /**
     * Leaves only the No inquiry button enabled, so the inquiry answer stays false until COVID Yes
     * enables both buttons again.
     */
    fun selectCovidInquiryNo() {
        binding!!.isCovidInquiryRadioGroup.check(R.id.isCovidInquiryNoRadioButton)
        binding!!.isCovidInquiryYesRadioButton.isEnabled = false
        binding!!.isCovidInquiryNoRadioButton.isEnabled = true

        binding!!.covidAssessmentRadioGroup.clearCheck()
        binding!!.suspectedCovidAssessmentRadioButton.isEnabled = false
        binding!!.probableCovidAssessmentRadioButton.isEnabled = false
        binding!!.confirmedCovidAssessmentRadioButton.isEnabled = false
    }

    /**
     * Exactly one of the two views is visible at a time. With 0 chips the text view shows; with 1
     * or more the chip group shows.
     */
    fun updateIcdVisibility() {
        val hasChips = binding!!.icdChipGroup.childCount > 0
        binding!!.icdTextView.isVisible = !hasChips
        binding!!.icdChipGroup.isVisible = hasChips
    }

    /**
     * Unanswered yes/no groups become null rather than false. An unanswered COVID assessment
     * becomes an empty string, and an answered one becomes the label text of the chosen button.
     */
    fun saveNote(action: SaveMode) {
        val appointmentId = navArgs.appointmentId
        val notes = binding!!.noteEditText.text.toString()
        val isCovidRelated = when (binding!!.isCovidRadioGroup.checkedRadioButtonId) {
            R.id.isCovidYesRadioButton -> true
            R.id.isCovidNoRadioButton -> false
            else -> null
        }
        val isCovidInquiry = when (binding!!.isCovidInquiryRadioGroup.checkedRadioButtonId) {
            R.id.isCovidInquiryYesRadioButton -> true
            R.id.isCovidInquiryNoRadioButton -> false
            else -> null
        }
        val covidAssessment = when (binding!!.covidAssessmentRadioGroup.checkedRadioButtonId) {
            R.id.suspectedCovidAssessmentRadioButton -> binding!!.suspectedCovidAssessmentRadioButton.text.toString()
            R.id.probableCovidAssessmentRadioButton -> binding!!.probableCovidAssessmentRadioButton.text.toString()
            R.id.confirmedCovidAssessmentRadioButton -> binding!!.confirmedCovidAssessmentRadioButton.text.toString()
            else -> ""
        }
        val assessment = binding!!.assessmentEditText.text.toString()
        // Only children whose tag is an Icd10 are kept, so any child without such a tag is left
        // out of the submission.
        val icd10s = binding!!.icdChipGroup.children
            .mapNotNull { view -> view.tag }
            .filterIsInstance<Icd10>()
            .toList()
        val isDohErReferral = when (binding!!.isErReferralRadioGroup.checkedRadioButtonId) {
            R.id.isErReferralYesRadioButton -> true
            R.id.isErReferralNoRadioButton -> false
            else -> null
        }
        val isDohSpecialistReferral = when (binding!!.isSpecialistReferralRadioGroup.checkedRadioButtonId) {
            R.id.isSpecialistReferralYesRadioButton -> true
            R.id.isSpecialistReferralNoRadioButton -> false
            else -> null
        }
        // An empty reschedule field yields null, and the date picker is read only when the field
        // has text.
        val reschedulePreference = if (binding!!.rescheduleTextView.text.isNotEmpty()) {
            ChatHelpers.getDatePicker(binding!!.rescheduleTextView).getSelectedDateTime()
        } else null

        viewModel.logDebug("Save - appointmentId: $appointmentId")
        viewModel.logDebug("Save - notes: $notes")
        viewModel.logDebug("Save - isCovidRelated: $isCovidRelated")
        viewModel.logDebug("Save - isCovidInquiry: $isCovidInquiry")
        viewModel.logDebug("Save - covidAssessment: $covidAssessment")
        viewModel.logDebug("Save - assessment: $assessment")
        viewModel.logDebug(
            "Save - icd10s: count(${icd10s.size})\t\t\n-> " +
                icd10s.joinToString("\t\t\n-> ") { "${it.code} - ${it.description}" }
        )
        viewModel.logDebug("Save - isDohErReferral: $isDohErReferral")
        viewModel.logDebug("Save - isDohSpecialistReferral: $isDohSpecialistReferral")
        viewModel.logDebug("Save - reschedule: ${reschedulePreference?.formatDate("dd MMM yyyy")}")

        // The SaveMode is forwarded unchanged. This fragment does no navigation of its own after
        // the save is launched.
        viewModel.viewModelScope.launch {
            viewModel.submitNote(
                appointmentId,
                notes,
                isCovidRelated,
                isCovidInquiry,
                covidAssessment,
                assessment,
                icd10s,
                isDohErReferral,
                isDohSpecialistReferral,
                reschedulePreference,
                action
            )
        }
    }

    /**
     * Gathers every error before showing anything, so one dialog lists them all, one per line. For
     * example, an empty note with no chips shows two lines, and the method returns without saving.
     */
    fun validateAndSave(action: SaveMode) {
        val errors = mutableListOf<String>()

        // Re-evaluates the rule added in onViewCreated so that hasError reflects the current note
        // text.
        binding!!.noteInputFieldLayout.updateError(false)
        if (binding!!.noteInputFieldLayout.hasError()) {
            errors.add(getString(R.string.clinical_notes_consultation_save_input_error))
        }

        // Counts every child of the chip group, so at least one chip of any kind passes this
        // check.
        if (binding!!.icdChipGroup.childCount == 0) {
            errors.add(getString(R.string.clinical_notes_consultation_selected_icd_error))
        }

        if (errors.isNotEmpty()) {
            val dialog = DialogAndQueryHelper.createAlertDialogForFragment(this)
            dialog.showWarning()
            dialog.setMessage(errors.joinToString("\n"))
            dialog.show()

            return
        }

        saveNote(action)
    }
}
