/*
 * Runs one step of a multi-step profile editor: a form of date pickers, five chip lists filled
 * from autocomplete dropdowns, yes/no radio groups and signature upload fields. Validation rules
 * are registered on an InputFieldHelper in onViewCreated and checked in onContinue, which either
 * shows an error dialog or moves on to the address step. saveFormState copies every input into the
 * activity-scoped view model, so the entered data outlives this fragment's view while the user
 * moves between steps. It runs on continue, on hospital radio changes and on pause. Options and
 * stored details arrive through SpecialtyFlowCollector, launched on the view lifecycle, and
 * SpecialtyUiStateEmitter, launched on every resume.
 */
package ph.com.bellano.doctor.ui.profile.edit.specialty

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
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
import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization
import app.profile.specialty.SpecialtyFileResultCallback
import app.profile.specialty.SpecialtyFlowCollector
import app.profile.specialty.SpecialtyUiStateEmitter
import androidx.lifecycle.viewModelScope
import app.util2.DialogAndQueryHelper
import app.ui.dropdown.ListChangeListener
import app.ui.dropdown.MultilineArrayAdapter
import extensions.setOnSafeClickListener as setOnClick
import app.profile.specialty.EditProfileSpecialtyLambda
import validation.InputFieldHelper
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.widget.InputFieldLayout
import ph.com.bellano.doctor.data.comparator.HmoComparator
import ph.com.bellano.doctor.data.comparator.HospitalComparator
import ph.com.bellano.doctor.data.comparator.LanguageComparator
import ph.com.bellano.doctor.data.comparator.MedicalAssociationComparator
import ph.com.bellano.doctor.data.comparator.SpecializationComparator
import ph.com.bellano.doctor.databinding.FragmentEditProfileSpecialtyBinding
import ph.com.bellano.doctor.ui.common.adapter.ChipCustomAdapter
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity
import ui.profile.edit.EditProfileCallback

/**
 * Hilt injects this fragment. It implements EditProfileCallback, so the host activity can route
 * its continue and back actions here.
 */
@AndroidEntryPoint
class EditProfileSpecialtyFragment :
    Hilt_EditProfileSpecialtyFragment(R.layout.fragment_edit_profile_specialty),
    EditProfileCallback {

    companion object {
        /**
         * Acts as an emptiness threshold for the chip validators: itemCount <= 0 means nothing was
         * selected, which counts as an error.
         */
        private const val INITIAL_INDEX = 0
    }

    // ViewModel
    val viewModel: EditProfileSpecialtyViewModel by activityViewModels()
    /**
     * Holds the rules and validators added in onViewCreated once attach is called on the form
     * root. onContinue then asks it to verify those rules and list their errors.
     */
    private val inputFieldHelper = InputFieldHelper(9)

    // Activity Result Launchers
    val medicalDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpecialtyFileResultCallback(this, 0))

    /**
     * Launched by the signature upload field. Its picked file goes to SpecialtyFileResultCallback
     * with 1. Launchers are registered as field initializers because registration must happen
     * before the fragment starts.
     */
    val signatureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpecialtyFileResultCallback(this, 1))

    private val secondFilePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpecialtyFileResultCallback(this, 1))

    // UI State
    private var _binding: FragmentEditProfileSpecialtyBinding? = null
    /**
     * Non-null only between onViewCreated and onDestroyView. Reading it outside that window throws
     * a NullPointerException.
     */
    val binding get() = _binding!!

    lateinit var specialtyDropdown: MultilineArrayAdapter<Specialization>
    /**
     * The chip adapters are assigned in onViewCreated. saveFormState reads them, so calling it
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var selectedSpecialtyAdapter: ChipCustomAdapter<Specialization>

    lateinit var hospitalDropdown: MultilineArrayAdapter<Hospital>
    lateinit var selectedHospitalAffiliationAdapter: ChipCustomAdapter<Hospital>

    lateinit var medicalAssociationDropdown: MultilineArrayAdapter<MedicalAssociation>
    lateinit var selectedMedicalAssociationAdapter: ChipCustomAdapter<MedicalAssociation>

    lateinit var languageDialectDropdown: MultilineArrayAdapter<LanguageDialect>
    lateinit var selectedLanguageDialectAdapter: ChipCustomAdapter<LanguageDialect>

    lateinit var hmoAffiliationDropdown: MultilineArrayAdapter<Hmo>
    lateinit var selectedHmoAffiliationAdapter: ChipCustomAdapter<Hmo>

    /**
     * Saves first, so the view model holds the current inputs even when validation fails and the
     * user stays on this step.
     */
    override fun onContinue() {
        saveFormState()

        // A true result means at least one rule or validator failed. Each failure message is then
        // shown together in the dialog.
        if (inputFieldHelper.verifyRuleFields(false)) {
            DialogAndQueryHelper.createFormErrorDialog(this).apply {
                setErrors(inputFieldHelper.getErrorList(false))
            }.also {
                it.show()
            }
        } else {
            saveFormState()
            (requireActivity() as EditProfileActivity).scrollToTop()
            val args = EditProfileSpecialtyFragmentDirections
                .navigateToOnboardingAddressFragment()
            findNavController().navigate(args)
        }
    }

    /**
     * Nothing is saved here directly. onPause runs saveFormState as the fragment leaves the
     * screen.
     */
    override fun handleBack() {
        (requireActivity() as EditProfileActivity).scrollToTop()
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as EditProfileActivity).highlightStep(2)
        // Launched in viewModelScope, so the emission is tied to the shared view model rather than
        // this view's lifecycle.
        viewModel.viewModelScope.launch { SpecialtyUiStateEmitter(viewModel).invoke() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout passed to the superclass constructor.
        _binding = FragmentEditProfileSpecialtyBinding.bind(view)

        with(binding) {

            // ============== Date Qualification ==============
            ChatHelpers.getDatePicker(qualificationDateTextView).apply {
                useSlashDateFormat()
                // Qualification and PRC start dates cannot be later than today. The end date below
                // cannot be earlier than today.
                DateFieldBinder.setRangeEndToToday(this)
            }

            // ============== Date Certificate ==============
            ChatHelpers.getDatePicker(prcStartDateTextView).apply {
                useSlashDateFormat()
                DateFieldBinder.setRangeEndToToday(this)
            }
            ChatHelpers.getDatePicker(prcEndDateTextView).apply {
                useSlashDateFormat()
                DateFieldBinder.setRangeStartToToday(this)
            }
            // ============== Specialty ==============
            selectedSpecialtyAdapter = ChipCustomAdapter(
                SpecializationComparator()
            ) { it.label }
            // The chip adapter must exist before these two calls, because both wire it into views.
            // The same order repeats for each list below.
            bindAutoComplete(specialtyTextView, specialtyLinearLayout, selectedSpecialtyAdapter)
            setupChipRecycler(specialtyRecyclerView, selectedSpecialtyAdapter, specialtyInputFieldLayout)

            // ============== Hospitals ==============
            hospitalAffiliationRadioGroup.setOnCheckedChangeListener { _, _ ->
                saveFormState()
            }

            // The radio listener above saves the form on every change, so the hospital yes/no
            // choice reaches the view model at once.
            selectedHospitalAffiliationAdapter = ChipCustomAdapter(
                HospitalComparator()
            ) { it.name }
            bindAutoComplete(hospitalAffiliationTextView, hospitalAffiliationLinearLayout, selectedHospitalAffiliationAdapter)
            setupChipRecycler(hospitalAffiliationRecyclerView, selectedHospitalAffiliationAdapter, hospitalAffiliationInputFieldLayout)

            // ============== Medical Associations ==============
            selectedMedicalAssociationAdapter = ChipCustomAdapter(
                MedicalAssociationComparator()
            ) { it.name }
            bindAutoComplete(medicalAssociationTextView, medicalAssociationLinearLayout, selectedMedicalAssociationAdapter)
            setupChipRecycler(medicalAssociationRecyclerView, selectedMedicalAssociationAdapter, medicalAssociationInputFieldLayout)

            // ============== Languages ==============
            selectedLanguageDialectAdapter = ChipCustomAdapter(
                LanguageComparator()
            ) { it.name }
            bindAutoComplete(languageDialectTextView, languageDialectLinearLayout, selectedLanguageDialectAdapter)
            setupChipRecycler(languageDialectRecyclerView, selectedLanguageDialectAdapter, languageDialectInputFieldLayout)

            // ============== HMO Affiliation ==============
            selectedHmoAffiliationAdapter = ChipCustomAdapter(
                HmoComparator()
            ) { it.name }
            bindAutoComplete(hmoAffiliationTextView, hmoAffiliationLinearLayout, selectedHmoAffiliationAdapter)
            setupChipRecycler(hmoAffiliationRecyclerView, selectedHmoAffiliationAdapter, hmoAffiliationInputFieldLayout)

            // ============== Medical Document ==============
            medicalDocumentUploadTextView.setOnClick {
                // This field only shows a message. No picker is launched from it.
                Toast.makeText(context, "Feature coming soon", Toast.LENGTH_SHORT).show()
            }

            // ============== Signature ==============
            uploadSignatureInputFieldLayout.apply {
                // The plain signature field and the e-signature field below use opposite
                // visibility for the same flag, so exactly one of them is shown.
                visibility = if (featureFlagData.isESignatureEnabled()) View.GONE else View.VISIBLE
            }

            uploadSignatureTextView.setOnClick {
                // Opens a single-document chooser limited to JPEG and PNG. The result comes back
                // through signatureLauncher's callback.
                signatureLauncher.launch(
                    createDocumentIntent(
                        title = getString(R.string.edit_profile_specialty_upload_select_photo),
                        arrayOf("image/jpeg", "image/png")
                    )
                )
            }

            // ============== Another signature ==============
            uploadESignatureInputFieldLayout.apply {
                visibility = if (featureFlagData.isESignatureEnabled()) View.VISIBLE else View.GONE
            }

            uploadESignatureLinearLayout.setOnClick {
                // A new EditProfileSpecialtyLambda is built on each click. Its onClick receives
                // the clicked view.
                EditProfileSpecialtyLambda(this@EditProfileSpecialtyFragment, 6).onClick(it)
            }

            // ============== Input Fields ===============
            specialtyInputFieldLayout.updateError(isError = false)
            // The seven fields that get a rule or validator below all start with their errors
            // cleared. Medical associations and HMO affiliations get neither, so they are
            // optional.
            prcNumberInputFieldLayout.updateError(isError = false)
            prcStartDateInputFieldLayout.updateError(isError = false)
            prcEndDateInputFieldLayout.updateError(isError = false)
            hospitalAffiliationInputFieldLayout.updateError(isError = false)
            languageDialectInputFieldLayout.updateError(isError = false)
            yearsOfExperienceInputFieldLayout.updateError(isError = false)

            // A validator returns true when the field is invalid. With no chips, itemCount is 0, 0
            // <= 0 is true, and the required error is shown.
            specialtyInputFieldLayout.addValidator(
                error = getString(R.string.edit_profile_specialty_specialty_error_required)
            ) { selectedSpecialtyAdapter.itemCount <= INITIAL_INDEX }

            // Registered with a null condition, carrying only the required-field message for the
            // PRC number.
            prcNumberInputFieldLayout.addRule(
                error = getString(R.string.edit_profile_specialty_prc_number_error_required),
                condition = null
            )
            // Flags numbers shorter than seven characters. For example, "123456" fails and
            // "1234567" passes.
            prcNumberInputFieldLayout.addValidator(
                error = getString(R.string.edit_profile_specialty_prc_number_error_min_7)
            ) { text -> text.length < 7 }
            prcStartDateInputFieldLayout.addRule(
                error = getString(R.string.edit_profile_specialty_prc_license_error_required),
                condition = null
            )
            prcEndDateInputFieldLayout.addRule(
                error = getString(R.string.edit_profile_specialty_prc_license_end_date_error_required),
                condition = null
            )
            // The check is negated: the error appears when isValid returns false for the hospital
            // layout.
            hospitalAffiliationInputFieldLayout.addValidator(
                error = getString(R.string.edit_profile_specialty_hospital_clinic_affiliations_error_required)
            ) { !EditProfileSpecialtyLambda(this@EditProfileSpecialtyFragment, 1).isValid(hospitalAffiliationLinearLayout) }

            languageDialectInputFieldLayout.addValidator(
                error = getString(R.string.edit_profile_specialty_language_dialect_error_required)
            ) { selectedLanguageDialectAdapter.itemCount <= INITIAL_INDEX }

            yearsOfExperienceInputFieldLayout.addRule(
                condition = null,
                error = getString(R.string.edit_profile_specialty_experience_error_required)
            )

            // Attach only after every rule and validator has been added, so the helper sees the
            // full set.
            inputFieldHelper.attach(root = root)

            // Data Listeners
            // The options and the stored details reach the form through the specialty events.
            viewLifecycleOwner.lifecycleScope.launch { SpecialtyFlowCollector(this@EditProfileSpecialtyFragment).invoke() }
        }
    }

    /**
     * Edits the info object taken from the view model, then assigns it back.
     */
    private fun saveFormState() {
        val info = viewModel.getOnboardingSpecialtyInfo()
        info.specialties = selectedSpecialtyAdapter.currentItems
        info.qualificationDate = ChatHelpers.getDatePicker(binding.qualificationDateTextView)
            .getSelectedDateTime()
        info.prcNumber = binding.prcNumberEditText.text.toString()
        info.prcStartDate = ChatHelpers.getDatePicker(binding.prcStartDateTextView)
            .getSelectedDateTime()
        info.prcEndDate = ChatHelpers.getDatePicker(binding.prcEndDateTextView)
            .getSelectedDateTime()
        // Any other checked id, including no selection, stores false.
        info.isHospitalAffiliated = binding.hospitalAffiliationRadioGroup.checkedRadioButtonId ==
                R.id.hospitalAffiliationYesRadioButton
        info.hospitalAffiliations = selectedHospitalAffiliationAdapter.currentItems
        info.medicalAssociations = selectedMedicalAssociationAdapter.currentItems
        info.dialects = selectedLanguageDialectAdapter.currentItems
        info.hmoAffiliations = selectedHmoAffiliationAdapter.currentItems
        // The nullable result is compared with true, so "No" and no selection both store false.
        info.isAccredited = when (binding.philHealthAccreditationRadioGroup.checkedRadioButtonId) {
            R.id.philHealthAccreditationYesRadioButton -> true
            R.id.philHealthAccreditationNoRadioButton -> false
            else -> null
        } == true
        // Empty or non-numeric text stores 0. For example, "" becomes 0 and "12" becomes 12.
        info.yearsOfExperience = binding.yearsOfExperienceTextView.text.toString().toIntOrNull() ?: 0
        viewModel.onboardingSpecialtyInfo = info
    }

    // Chooser for a single openable document, limited to the given MIME types when any are passed
    fun createDocumentIntent(title: String, mimeTypes: Array<String>): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            if (mimeTypes.isNotEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            // Restricts results to documents that can be opened as a stream.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        return Intent.createChooser(intent, title)
    }

    private fun <T : Any> setupChipRecycler(
        recyclerView: RecyclerView,
        chipAdapter: ChipCustomAdapter<T>,
        inputLayout: InputFieldLayout
    ) {
        // After each list update, an empty chip list hides the recycler, and the field's error is
        // cleared whether or not items remain.
        chipAdapter.differ.addListListener { _, _ ->
                recyclerView.visibility = if (chipAdapter.itemCount > 0) View.VISIBLE else View.GONE
                inputLayout.updateError(isError = false)
            }
        // Chips flow left to right and wrap onto new rows when a line fills.
        val fManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }

        recyclerView.layoutManager = fManager
        recyclerView.adapter = chipAdapter
        // Disabling the animator means chips appear and disappear without add or remove
        // animations.
        recyclerView.itemAnimator = null
    }

    private fun <T : Any> bindAutoComplete(
        view: AppCompatAutoCompleteTextView,
        linearLayout: LinearLayout,
        adapter: ChipCustomAdapter<T>
    ) {
        view.apply {
            // Suggestions start showing after one typed character.
            threshold = 1
        }
        // Tapping the surrounding layout opens the full dropdown without typing.
        linearLayout.setOnClick {
            view.showDropDown()
        }
        // ChipSelectionCallback receives the given chip adapter, which ties picks from this
        // dropdown to that field's chip list.
        view.setupAutoComplete(ChipSelectionCallback(adapter, 0))
    }

    /**
     * A signature drawn on the pad fills the e-signature field, so its error is cleared.
     */
    fun onSignatureDrawn() {
        binding.uploadESignatureInputFieldLayout.updateError(isError = false)
    }

    override fun onPause() {
        // Saved before super.onPause while the binding and adapters are still valid. This also
        // covers leaving through handleBack.
        saveFormState()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released to stop it holding
        // destroyed views.
        _binding = null
    }
}
