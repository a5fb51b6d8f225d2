/*
 * Drives the profession and specialty step of doctor onboarding: it binds the form, turns
 * autocomplete picks into chip lists and validates the fields before leaving the step. Every
 * view-to-model transfer goes through collectFormInfo, which copies radio, chip, date and text
 * values into the activity-scoped view model's onboardingSpecialty. The validation rules read that
 * model object rather than the views, so collectFormInfo has to run before inputValidator is
 * checked. Picked documents return through two result launchers, are copied to a cache file and
 * are handed to the view model for upload. onPause and the navigation callbacks are the points
 * where the form is saved.
 */
package ph.com.bellano.doctor.ui.onboarding.specialty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.autocomplete.ChipSelectionCallback
import app.ui.autocomplete.setupAutoComplete
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import app.appointment.ChatHelpers
import app.hilt.store.DateFieldBinder
import app.util.copyUriToCacheFile
import app.util2.DialogAndQueryHelper
import app.ui.dropdown.MultilineArrayAdapter
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.widget.InputFieldLayout
import ph.com.bellano.doctor.data.comparator.HmoComparator
import ph.com.bellano.doctor.data.comparator.HospitalComparator
import ph.com.bellano.doctor.data.comparator.LanguageComparator
import ph.com.bellano.doctor.data.comparator.MedicalAssociationComparator
import ph.com.bellano.doctor.data.comparator.SpecializationComparator
import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization
import ph.com.bellano.doctor.databinding.FragmentOnboardingSpecialtyBinding
import ph.com.bellano.doctor.ui.common.adapter.ChipCustomAdapter
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import app.common.api.FeatureFlagPreferences
import app.onboarding2.BackNavigable
import app.onboarding.specialty.SpecialtyRadioListener
import app.onboarding.specialty.collectSpecialtyFlow
import app.onboarding.specialty.emitSpecialtyState
import validation.InputFieldHelper
import extensions.setOnSafeClickListener as onClick
import app.onboarding.specialty.OnboardingSpecialtyLambda

/**
 * Fragment for this onboarding step; as a BackNavigable it answers the activity's back, next and
 * previous actions.
 */
@AndroidEntryPoint
class OnboardingSpecialtyFragment : Hilt_OnboardingSpecialtyFragment(R.layout.fragment_onboarding_specialty),
    BackNavigable {

    /**
     * Backing reference for the view binding. It is set in onViewCreated and cleared in
     * onDestroyView, so the view is not held after it is destroyed.
     */
    var _binding: FragmentOnboardingSpecialtyBinding? = null

    /**
     * Non-null accessor; it throws if read before onViewCreated or after onDestroyView, for
     * example from a coroutine that outlives the view.
     */
    val binding: FragmentOnboardingSpecialtyBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the same view model instance and its form state persist across
     * the onboarding steps and survive this fragment's view being recreated.
     */
    val viewModel by activityViewModels<OnboardingSpecialtyViewModel>()

    lateinit var specialtyOptionAdapter: MultilineArrayAdapter<Specialization>

    lateinit var selectedSpecialtyAdapter: ChipCustomAdapter<Specialization>

    lateinit var hospitalAffiliationOptionAdapter: MultilineArrayAdapter<Hospital>

    lateinit var selectedHospitalAffiliationAdapter: ChipCustomAdapter<Hospital>

    lateinit var medicalAssociationOptionAdapter: MultilineArrayAdapter<MedicalAssociation>

    lateinit var selectedMedicalAssociationAdapter: ChipCustomAdapter<MedicalAssociation>

    lateinit var languageDialectOptionAdapter: MultilineArrayAdapter<LanguageDialect>

    lateinit var selectedLanguageDialectAdapter: ChipCustomAdapter<LanguageDialect>

    lateinit var hmoAffiliationOptionAdapter: MultilineArrayAdapter<Hmo>

    lateinit var selectedHmoAffiliationAdapter: ChipCustomAdapter<Hmo>

    /**
     * Shared validator that collects the field rules once attach is called on the root view; its
     * constructor argument is passed as is.
     */
    val inputValidator = InputFieldHelper(9)

    /**
     * Registered while the fragment is being constructed, since result launchers must be
     * registered before the fragment reaches the started state.
     */
    val firstActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A non-OK result, a missing URI or a failed copy all end here without starting an
            // upload.
            result.data?.data?.copyUriToCacheFile(requireContext())?.let { file ->
                viewModel.uploadMedicalDocument(file)
            }
        }
    }

    /**
     * Same flow as the document launcher, but the cached file goes to uploadESignature.
     */
    val secondActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.copyUriToCacheFile(requireContext())?.let { file ->
                viewModel.uploadESignature(file)
            }
        }
    }

    /**
     * Scrolls the activity's content to the top first, so the previous step does not open at this
     * step's scroll position.
     */
    override fun onBack() {
        (requireActivity() as OnboardingActivity).scrollToTop()
        findNavController().navigateUp()
    }

    /**
     * Saves the form, then moves forward only when validation passes; on failure, the errors are
     * shown in a dialog and the user stays on this step.
     */
    override fun onNextClick() {
        collectFormInfo()
        // A true result is handled as "some rule failed"; the same boolean argument is passed to
        // getErrorList so the dialog lists the same set of errors.
        if (inputValidator.verifyRuleFields(false)) {
            val dialog = DialogAndQueryHelper.createFormErrorDialog(this).apply {
                setErrors(inputValidator.getErrorList(false))
            }
            dialog.show()
        } else {
            collectFormInfo()
            (requireActivity() as OnboardingActivity).scrollToTop()
            findNavController().navigate(OnboardingSpecialtyFragmentDirections.navigateToOnboardingAddressFragment())
        }
    }

    /**
     * Mirrors onNextClick, but it checks with the other rule mode, and on success it calls the
     * activity's submit instead of navigating.
     */
    override fun onPreviousClick() {
        collectFormInfo()
        if (inputValidator.verifyRuleFields(true)) {
            val dialog = DialogAndQueryHelper.createFormErrorDialog(this).apply {
                setErrors(inputValidator.getErrorList(true))
            }
            dialog.show()
        } else {
            collectFormInfo()
            (requireActivity() as OnboardingActivity).submit()
        }
    }

    /**
     * Saves the on-screen values into the view model before the fragment pauses, so edits are kept
     * when the user leaves for another step or app.
     */
    override fun onPause() {
        collectFormInfo()
        super.onPause()
    }

    /**
     * Runs on every return to this screen. It tells the activity which step is shown and
     * republishes the current profession choice.
     */
    override fun onResume() {
        super.onResume()
        val onboardingActivity = requireActivity() as OnboardingActivity
        onboardingActivity.selectStep(2)

        // Three-way value: true for medical, false for non-medical, and null when no profession
        // radio button is checked yet.
        val isMedicalDoctor = when (binding.professionTypeRadioGroup.checkedRadioButtonId) {
            R.id.professionTypeMedicalRadioButton -> true
            R.id.professionTypeNonMedicalRadioButton -> false
            else -> null
        }
        // Launched in the view model's scope rather than the view's, so the emission still
        // completes if the view goes away right after resuming.
        viewModel.viewModelScope.launch {
            viewModel.isMedicalDoctor.emit(isMedicalDoctor)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds the whole form in a fixed order: the pickers, the chip lists, the upload rows, the
     * validation rules, then attach and the flow collectors.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first; every statement below reads views through binding.
        _binding = FragmentOnboardingSpecialtyBinding.bind(view)

        // The qualification date and the PRC start date are past dates, so their picker range ends
        // today.
        ChatHelpers.getDatePicker(binding.qualificationDateTextView).apply {
            useSlashDateFormat()
            DateFieldBinder.setRangeEndToToday(this)
        }

        ChatHelpers.getDatePicker(binding.prcStartDateTextView).apply {
            useSlashDateFormat()
            DateFieldBinder.setRangeEndToToday(this)
        }

        // The PRC end date is an expiry date, so its picker range starts today instead.
        ChatHelpers.getDatePicker(binding.prcEndDateTextView).apply {
            useSlashDateFormat()
            DateFieldBinder.setRangeStartToToday(this)
        }

        // Chips are ordered by the comparator. The label lambda destructures its argument and
        // shows the text of the second component.
        selectedSpecialtyAdapter = ChipCustomAdapter(SpecializationComparator()) { (_, value) ->
            value.toString()
        }

        // A new profession type clears the specialties picked for the old one.
        binding.professionTypeRadioGroup.setOnCheckedChangeListener(SpecialtyRadioListener(this, 1))

        setupAutoCompleteField(
            autoCompleteTextView = binding.specialtyTextView,
            linearLayout = binding.specialtyLinearLayout,
            adapter = selectedSpecialtyAdapter
        )

        setupChipRecycler(
            recyclerView = binding.specialtyRecyclerView,
            adapter = selectedSpecialtyAdapter,
            inputFieldLayout = binding.specialtyInputFieldLayout
        )

        // The affiliation list is shown only while "Yes" is checked; choosing "No" hides it but
        // leaves the chips in place.
        binding.hospitalAffiliationRadioGroup.setOnCheckedChangeListener { _, checkId ->
            binding.hospitalAffiliationInputFieldLayout.isVisible =
                checkId == R.id.hospitalAffiliationYesRadioButton
        }

        selectedHospitalAffiliationAdapter = ChipCustomAdapter(HospitalComparator()) { (_, value) ->
            value.toString()
        }

        setupAutoCompleteField(
            autoCompleteTextView = binding.hospitalAffiliationTextView,
            linearLayout = binding.hospitalAffiliationLinearLayout,
            adapter = selectedHospitalAffiliationAdapter
        )

        setupChipRecycler(
            recyclerView = binding.hospitalAffiliationRecyclerView,
            adapter = selectedHospitalAffiliationAdapter,
            inputFieldLayout = binding.hospitalAffiliationInputFieldLayout
        )

        selectedMedicalAssociationAdapter = ChipCustomAdapter(MedicalAssociationComparator()) { (_, value) ->
            value.toString()
        }

        setupAutoCompleteField(
            autoCompleteTextView = binding.medicalAssociationTextView,
            linearLayout = binding.medicalAssociationLinearLayout,
            adapter = selectedMedicalAssociationAdapter
        )

        setupChipRecycler(
            recyclerView = binding.medicalAssociationRecyclerView,
            adapter = selectedMedicalAssociationAdapter,
            inputFieldLayout = binding.medicalAssociationInputFieldLayout
        )

        selectedLanguageDialectAdapter = ChipCustomAdapter(LanguageComparator()) { (_, value) ->
            value.toString()
        }

        setupAutoCompleteField(
            autoCompleteTextView = binding.languageDialectTextView,
            linearLayout = binding.languageDialectLinearLayout,
            adapter = selectedLanguageDialectAdapter
        )

        setupChipRecycler(
            recyclerView = binding.languageDialectRecyclerView,
            adapter = selectedLanguageDialectAdapter,
            inputFieldLayout = binding.languageDialectInputFieldLayout
        )

        selectedHmoAffiliationAdapter = ChipCustomAdapter(HmoComparator()) { (_, title) ->
            title.toString()
        }

        setupAutoCompleteField(
            autoCompleteTextView = binding.hmoAffiliationTextView,
            linearLayout = binding.hmoAffiliationLinearLayout,
            adapter = selectedHmoAffiliationAdapter
        )

        setupChipRecycler(
            recyclerView = binding.hmoAffiliationRecyclerView,
            adapter = selectedHmoAffiliationAdapter,
            inputFieldLayout = binding.hmoAffiliationInputFieldLayout
        )

        // The profession record may be any image or a PDF; the result is handled by
        // firstActivityLauncher.
        binding.medicalDocumentUploadTextView.onClick {
            val intent = createDocumentChooser(
                title = "Select Profession Record",
                mimeTypes = arrayOf("image/*", "application/pdf")
            )

            firstActivityLauncher.launch(intent)
        }

        // the signature upload and the e-signature field are mutually exclusive
        binding.uploadSignatureInputFieldLayout.isVisible =
            !(featureFlagData as FeatureFlagPreferences).isESignatureEnabled()

        // The signature field picks a file here; the e-signature row below opens the signature pad
        // (draw or upload), whose file ends in uploadSignature.
        binding.uploadSignatureTextView.onClick {
            val intent = createDocumentChooser(
                title = "Select Signature",
                mimeTypes = arrayOf("image/svg+xml", "image/png", "image/jpeg")
            )

            secondActivityLauncher.launch(intent)
        }

        binding.uploadESignatureInputFieldLayout.isVisible =
            (featureFlagData as FeatureFlagPreferences).isESignatureEnabled()

        binding.uploadESignatureLinearLayout.onClick {
            OnboardingSpecialtyLambda(this, 4).onClick(it)
        }

        // Only these eight layouts get updateError(false) before their rules are added; the
        // profession type, medical association and HMO layouts are not in the list.
        listOf(
            binding.specialtyInputFieldLayout,
            binding.prcNumberInputFieldLayout,
            binding.prcStartDateInputFieldLayout,
            binding.prcEndDateInputFieldLayout,
            binding.hospitalAffiliationInputFieldLayout,
            binding.languageDialectInputFieldLayout,
            binding.yearsOfExperienceInputFieldLayout,
            binding.uploadSignatureInputFieldLayout
        ).forEach { it.updateError(false) }

        // add error rule to profession type
        binding.professionTypeInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_profession_type_required)
        ) {
            // Reads the saved model, not the radio group, so it only reflects the current choice
            // after collectFormInfo has run.
            viewModel.onboardingSpecialty.professionalType == null
        }

        // add the error rules to the fields
        // specialty
        binding.specialtyInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_specialty_error_required)
        ) { viewModel.onboardingSpecialty.specialties.isEmpty() }

        // PRC Number
        binding.prcNumberInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_prc_number_error_required),
            null
        )
        // Length check that is separate from the required rule: "12345" fails it (5 < 7), while an
        // empty value does not, so an empty number is left to the required rule alone.
        binding.prcNumberInputFieldLayout.addValidator(
            getString(R.string.onboarding_specialty_prc_number_error_min_7)
        ) {
            val prcNumber = viewModel.onboardingSpecialty.prcNumber
            prcNumber.isNotBlank() && prcNumber.length < 7
        }

        // PRC Start Date
        binding.prcStartDateInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_prc_license_error_required),
            null
        )

        // PRC Expiry Date
        binding.prcEndDateInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_prc_license_end_date_error_required),
            null
        )

        // Hospital Affiliation
        binding.hospitalAffiliationInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_hospital_clinic_affiliations_error_required)
        ) {
            // Fails only when the user answered "Yes" and picked no hospital; with "No", an empty
            // list passes.
            viewModel.onboardingSpecialty.isHospitalAffiliated &&
                viewModel.onboardingSpecialty.hospitalAffiliations.isEmpty()
        }

        // Language / Dialect
        binding.languageDialectInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_language_dialect_error_required)
        ) { viewModel.onboardingSpecialty.dialects.isEmpty() }

        // Years of Experience
        binding.yearsOfExperienceInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_experience_error_required),
            null
        )

        // Signature
        binding.uploadSignatureInputFieldLayout.addRule(
            getString(R.string.onboarding_specialty_signature_required)
        ) { viewModel.signatureUrl.isNullOrBlank() }

        // Called after all addRule and addValidator calls above, so the helper is attached once
        // every rule has been declared.
        inputValidator.attach(binding.root)

        // Collected only while the view exists; each emission rebuilds the specialty option
        // adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.specialtyOptions.collect { specialties ->
                setupSpecialtyOptions(specialties)
            }
        }

        // The options and the stored form reach the screen through the specialty events.
        viewLifecycleOwner.lifecycleScope.launch { collectSpecialtyFlow() }
        // Passes isMedicalDoctor as it stands when this coroutine starts; onResume emits the radio
        // group's state afterwards.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.emitSpecialtyState(viewModel.isMedicalDoctor.value) }
    }

    /**
     * Replaces the specialty dropdown's options with a fresh list. Matching is a case-insensitive
     * substring test on the trimmed query, so " card" matches "Cardiology".
     */
    fun setupSpecialtyOptions(specialties: List<Specialization>) {
        specialtyOptionAdapter = MultilineArrayAdapter(
            requireContext(),
            specialties,
            false,
            Specialization::label,
            { query, item -> item.label.contains(query.trim(), ignoreCase = true) }
        )

        // Setting a new adapter drops the old option list, and the field's error is cleared once
        // options are available.
        binding.specialtyTextView.setAdapter(specialtyOptionAdapter)
        binding.specialtyInputFieldLayout.clearError()
    }

    /**
     * Generic wiring shared by all five chip fields; T only ties the chip adapter's item type to
     * the call.
     */
    fun <T : Any> setupAutoCompleteField(
        autoCompleteTextView: AppCompatAutoCompleteTextView,
        linearLayout: LinearLayout,
        adapter: ChipCustomAdapter<T>
    ) {
        // With a threshold of 1, suggestions appear after the first typed character.
        autoCompleteTextView.threshold = 1

        // Tapping the row opens the full dropdown even when nothing has been typed, which the
        // threshold alone would not do.
        linearLayout.onClick {
            autoCompleteTextView.requestFocus()
            autoCompleteTextView.showDropDown()
        }

        // The picked item becomes a chip. The item's type comes from which option adapter the
        // field was given.
        autoCompleteTextView.setupAutoComplete(ChipSelectionCallback(adapter, 0))
    }

    /**
     * Displays a field's selected chips as a wrapping row and keeps the recycler hidden while the
     * list is empty.
     */
    fun <T : Any> setupChipRecycler(
        recyclerView: RecyclerView,
        adapter: ChipCustomAdapter<T>,
        inputFieldLayout: InputFieldLayout
    ) {
        // Runs after each list diff is applied: zero chips hide the recycler, and any change
        // clears the field's error until the next validation.
        adapter.differ.addListListener { _, _ ->
            recyclerView.isVisible = adapter.itemCount > 0
            inputFieldLayout.clearError()
        }

        // Chips flow left to right and wrap onto new lines instead of scrolling sideways.
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }

        recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            // Item animations are turned off, so chips appear and vanish at once when the list
            // changes.
            itemAnimator = null
        }
    }

    /**
     * Copies the current views into the shared model object and then passes that same object to
     * updateState. Navigation, pausing and validation all depend on it running first.
     */
    fun collectFormInfo() {
        val info = viewModel.onboardingSpecialty
        info.professionalType = when (binding.professionTypeRadioGroup.checkedRadioButtonId) {
            R.id.professionTypeMedicalRadioButton -> true
            R.id.professionTypeNonMedicalRadioButton -> false
            else -> null
        }
        // The chip adapters' current lists are the source for every multi-select field; text typed
        // but not picked is not saved.
        info.specialties = selectedSpecialtyAdapter.currentItems
        info.qualificationDate = ChatHelpers.getDatePicker(binding.qualificationDateTextView).getSelectedDateTime()
        info.prcNumber = binding.prcNumberEditText.text.toString()
        info.prcStartDate = ChatHelpers.getDatePicker(binding.prcStartDateTextView).getSelectedDateTime()
        info.prcEndDate = ChatHelpers.getDatePicker(binding.prcEndDateTextView).getSelectedDateTime()
        // False both when "No" is checked and when neither option is checked.
        info.isHospitalAffiliated =
            binding.hospitalAffiliationRadioGroup.checkedRadioButtonId == R.id.hospitalAffiliationYesRadioButton
        info.hospitalAffiliations = selectedHospitalAffiliationAdapter.currentItems
        info.medicalAssociations = selectedMedicalAssociationAdapter.currentItems
        info.dialects = selectedLanguageDialectAdapter.currentItems
        info.hmoAffiliations = selectedHmoAffiliationAdapter.currentItems
        // An empty or non-numeric entry is stored as 0; for example, "" and "5a" both become 0,
        // and "12" becomes 12.
        info.yearsOfExperience = binding.yearsOfExperienceTextView.text.toString().toIntOrNull() ?: 0
        // The object has already been changed in place above; this call passes the updated info to
        // the view model's updateState.
        viewModel.updateState(info)
    }

    /**
     * Intent building that needs no fragment state.
     */
    companion object {
        /**
         * Builds a chooser for picking a single openable document.
         * The "title" is shown on the chooser dialog; an empty mimeTypes array
         * leaves the type filter at any type.
         */
        fun createDocumentChooser(title: String, mimeTypes: Array<String>): Intent {
            // The broad type is set here so the EXTRA_MIME_TYPES list does the narrowing; with an
            // empty array, any file type can be picked.
            return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "*/*"
                if (mimeTypes.isNotEmpty()) {
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
                // Only one document can be picked, matching the handlers that read a single URI
                // from result.data.data.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                // Limits the choice to documents that can be opened as a stream, which
                // copyUriToCacheFile needs in order to read the file.
                addCategory(Intent.CATEGORY_OPENABLE)
            }.let { Intent.createChooser(it, title) }
        }
    }
}
