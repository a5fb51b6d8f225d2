/*
 * Runs the first edit-profile step's form over the activity-scoped EditProfileInfoViewModel.
 * onViewCreated binds the views, registers each field's rules with InputFieldHelper, wires clicks
 * and text watchers to EditProfileInfoAction and EditProfileTextWatcher kinds, and starts
 * collecting edit profile events. saveProfileInfo copies the fields into the view model's profile
 * info on every pause and before Continue, and onResume re-emits the stored state. onContinue
 * checks the rules and then either lists the errors or moves to the specialty step. Code that
 * touches binding must run between onViewCreated and onDestroyView.
 */
package ph.com.bellano.doctor.ui.profile.edit.info

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Patterns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.appointment.ChatHelpers
import app.hilt.store.CountryCodeRepository
import app.leave.create.SpinnerItemListener
import app.ui.dropdown.MultilineArrayAdapter
import dagger.hilt.android.AndroidEntryPoint
import editprofile.CaseInsensitiveContains
import editprofile.EditProfileFilter
import editprofile.EditProfileInfoAction
import editprofile.EditProfileTextWatcher
import editprofile.FileResultCallback
import editprofile.collectEditProfileEvents
import editprofile.emitProfileInfoState
import extensions.setOnSafeClickListener as onClick
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.databinding.FragmentEditProfileInfoBinding
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity
import ui.profile.edit.EditProfileCallback
import app.util2.DialogAndQueryHelper
import validation.InputFieldHelper
import javax.inject.Inject

/**
 * Step 1 of edit profile: picture, PRC photo (its licence reading fills the names), names,
 * suffixes, email and contact number with their verification, birthdate and gender.
 */
@AndroidEntryPoint
class EditProfileInfoFragment :
    Hilt_EditProfileInfoFragment(R.layout.fragment_edit_profile_info),
    EditProfileCallback {

    @Inject
    lateinit var countryInfoHelper: CountryCodeRepository

    private var _binding: FragmentEditProfileInfoBinding? = null
    /**
     * Valid only after onViewCreated has assigned the binding.
     */
    val binding get() = _binding!!

    /**
     * Activity-scoped, so the form survives going to the next steps and back.
     */
    val viewModel: EditProfileInfoViewModel by activityViewModels()

    var selectedCountryInfo: CountryInfo? = null

    /**
     * Assigned in onViewCreated. saveProfileInfo reads its items, so reaching it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var suffixTypeAdapter: MultilineArrayAdapter<String>

    val inputFieldHelper = InputFieldHelper(9)

    /**
     * The profile picture, cropped square (EditProfileInfoAction kind 1).
     */
    val firstActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileResultCallback(this, 1))

    /**
     * The PRC ID photo, cropped card-shaped (EditProfileInfoAction kind 3); its licence is read.
     */
    val secondActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileResultCallback(this, 0))

    /**
     * The host calls this on Continue. A true result from verifyRuleFields(false) means some rule
     * failed, so the dialog lists those errors and the form stays where it is.
     */
    override fun onContinue() {
        // Saves first so the typed values reach the view model on both branches, including when
        // errors keep the user on this step.
        saveProfileInfo()
        if (inputFieldHelper.verifyRuleFields(false)) {
            DialogAndQueryHelper.createFormErrorDialog(this).apply {
                setErrors(inputFieldHelper.getErrorList(false))
            }.show()
        } else {
            (requireActivity() as EditProfileActivity).scrollToTop()
            findNavController().navigate(R.id.navigateToOnboardingSpecialtyFragment)
        }
    }

    /**
     * The first step: back leaves edit profile.
     */
    override fun handleBack() {
        // finish ends the whole EditProfileActivity instead of popping a destination in the graph.
        requireActivity().finish()
    }

    override fun onPause() {
        // Saves before super.onPause, so the current field values stay in the view model when the
        // user leaves for a picker activity, another step or the background.
        saveProfileInfo()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as EditProfileActivity).highlightStep(1)
        // Launched in the view model's scope rather than the view's, so the emission isn't
        // cancelled with this view. It repeats on every resume, including the return from a photo
        // picker.
        viewModel.viewModelScope.launch { viewModel.emitProfileInfoState() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onViewCreated, binding throws a NullPointerException.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEditProfileInfoBinding.bind(view)

        // Items come from the suffix string array, each shown as itself and matched against the
        // typed query with a case-insensitive contains. saveProfileInfo maps the spinner position
        // back through these same items.
        suffixTypeAdapter = MultilineArrayAdapter(
            requireContext(),
            resources.getStringArray(R.array.edit_profile_info_last_suffix_option).toList(),
            true,
            { it },
            { query, item -> CaseInsensitiveContains(query.toString(), item) }
        )
        binding.suffixSpinner.adapter = suffixTypeAdapter
        binding.suffixSpinner.tag = "SUFFIX_INITIAL_TAG"
        binding.suffixSpinner.onItemSelectedListener = SpinnerItemListener(this, 4)

        ChatHelpers.getDatePicker(binding.birthdateTextView).useSlashDateFormat()

        binding.prcPhotoInputFieldLayout.addRule(getString(R.string.onboarding_profile_prc_upload_photo_required)) {
            // The != true form makes the check true when action kind 5 returns false or null, so a
            // null answer counts the same as false.
            EditProfileInfoAction(this, 5).invoke(null) != true
        }
        binding.firstNameInputFieldLayout.addRule(getString(R.string.onboarding_profile_first_name_required), null)
        binding.firstNameInputFieldLayout.addTextRule(getString(R.string.onboarding_profile_first_name_invalid_format))
        binding.middleNameInputFieldLayout.addTextRule(getString(R.string.onboarding_profile_middle_name_invalid_format))
        binding.lastNameInputFieldLayout.addRule(getString(R.string.onboarding_profile_last_name_required), null)
        binding.lastNameInputFieldLayout.addTextRule(getString(R.string.onboarding_profile_last_name_invalid_format))
        binding.emailAddressInputFieldLayout.addValidator(getString(R.string.edit_profile_info_email_invalid_format)) { email ->
            !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
        // This rule and the next share one message, so whichever of action kinds 6 and 7 doesn't
        // return true, the contact number shows the same invalid-format text.
        binding.contactNumberInputFieldLayout.addRule(getString(R.string.onboarding_profile_contact_number_invalid_format)) {
            EditProfileInfoAction(this, 6).invoke(null) != true
        }
        binding.contactNumberInputFieldLayout.addRule(getString(R.string.onboarding_profile_contact_number_invalid_format)) {
            EditProfileInfoAction(this, 7).invoke(null) != true
        }
        binding.birthdateInputFieldLayout.addRule(getString(R.string.onboarding_profile_birthdate_required), null)
        // The gender rule trips when genderFilter returns false or null for the radio group.
        binding.genderInputFieldLayout.addRule(getString(R.string.onboarding_profile_gender_required)) {
            EditProfileFilter.genderFilter(binding.genderRadioGroup) != true
        }
        inputFieldHelper.attach(binding.root)

        // Clicks go through the safe-click listener imported as onClick, and each view hands its
        // click to its own EditProfileInfoAction kind.
        binding.addProfileImageView.onClick { EditProfileInfoAction(this, 1).invoke(it) }
        binding.prcPhotoTextView.onClick { EditProfileInfoAction(this, 3).invoke(it) }
        binding.verifyEmailTextView.onClick { EditProfileInfoAction(this, 4).invoke(it) }
        binding.verifyPhoneTextView.onClick { EditProfileInfoAction(this, 8).invoke(it) }
        binding.contactNumberPrefixTextView.onClick { EditProfileInfoAction(this, 10).invoke(it) }
        binding.emailAddressEditText.addTextChangedListener(EditProfileTextWatcher(this, 0))
        binding.contactNumberEditText.addTextChangedListener(EditProfileTextWatcher(this, 1))

        // The country of the network, when known, gives the prefix and the number's length.
        val manager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null lookup skips the let. Kind 9 therefore runs only for a country the repository
        // knows, and it receives that CountryInfo.
        countryInfoHelper.findCountryByIsoAlpha(manager.networkCountryIso)?.let {
            EditProfileInfoAction(this, 9).invoke(it)
        }

        // The view model's states (uploads, the licence reading, email and phone checks) reach
        // the form through the edit profile events.
        viewLifecycleOwner.lifecycleScope.launch { collectEditProfileEvents() }
    }

    /**
     * Called from onPause and onContinue, both of which run while the view, and so the binding,
     * exists. It writes each field onto the object that getOnboardingProfileInfo returns.
     */
    fun saveProfileInfo() {
        with(viewModel.getOnboardingProfileInfo()) {
            firstName = binding.firstNameEditText.text.toString()
            middleName = binding.middleNameEditText.text.toString()
            lastName = binding.lastNameEditText.text.toString()
            val suffixPosition = binding.suffixSpinner.selectedItemPosition
            // Position 0 is the empty choice.
            nameSuffix = if (suffixPosition > 0) suffixTypeAdapter.items.getOrNull(suffixPosition) ?: "" else ""
            titleSuffix = binding.titleSuffixEditText.text.toString()
            emailAddress = binding.emailAddressEditText.text.toString()
            contactNumber = binding.contactNumberEditText.cleanNumberFormat
            birthdate = ChatHelpers.getDatePicker(binding.birthdateTextView).getSelectedDateTime()
            // Stores the checked button's own label text, so the saved value is whatever that
            // button shows. With neither button checked, an empty string is stored.
            gender = when (binding.genderRadioGroup.checkedRadioButtonId) {
                R.id.genderFemaleRadioButton -> binding.genderFemaleRadioButton.text.toString()
                R.id.genderMaleRadioButton -> binding.genderMaleRadioButton.text.toString()
                else -> ""
            }
        }
    }

    /**
     * A verify button is enabled only while its value is unverified; a verified value shows the
     * verified label.
     */
    fun updateVerifyButtonsState() {
        val info = viewModel.getOnboardingProfileInfo()
        binding.verifyEmailTextView.text = getString(
            if (info.isVerifiedEmailAddress) R.string.onboarding_profile_email_verified else R.string.onboarding_profile_verify
        )
        binding.verifyEmailTextView.isEnabled = !info.isVerifiedEmailAddress
        binding.verifyPhoneTextView.text = getString(
            if (info.isVerifiedContactNumber) R.string.onboarding_profile_contact_number_verified else R.string.onboarding_profile_verify
        )
        binding.verifyPhoneTextView.isEnabled = !info.isVerifiedContactNumber
    }
}
