/*
 * Collects a doctor's personal details for one onboarding step (names, suffix, title, email,
 * phone, birthdate, gender and licence photo) and keeps them in an activity-scoped view model.
 * onViewCreated attaches the input rules to a shared validator, wires the verify, picker and
 * upload actions, presets the phone prefix from the network country, and collects view-model
 * responses while the view is started. saveProfileInfo copies every field into the view model's
 * profile object. It runs on pause, on a user suffix change and before leaving the step, so the
 * data survives navigation. Next and previous first ask the validator for failures and show an
 * error dialog instead of moving on when any exist.
 */
package ph.com.bellano.doctor.ui.onboarding.info

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.AdapterView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.launch

import dagger.hilt.android.AndroidEntryPoint

import io.ktor.http.HttpStatusCode

import java.time.LocalDate

import javax.inject.Inject

import extensions.setOnSafeClickListener as onClick
import app.appointment.ChatHelpers
import app.util2.DialogAndQueryHelper
import app.onboarding.ContainsIgnoreCase
import app.onboarding.IdentityString
import app.onboarding.ProfileFlowCollector
import app.ui.dropdown.MultilineArrayAdapter
import app.hilt.store.CountryCodeRepository
import app.article.repository.UserDataLoader
import app.onboarding2.BackNavigable
import validation.InputFieldHelper

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.databinding.FragmentOnboardingProfileBinding
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity

/**
 * Hilt fills the injected fields before the view is created; onViewCreated depends on the country
 * repository being ready for the phone prefix lookup.
 */
@AndroidEntryPoint
class OnboardingProfileInfoFragment :
    Hilt_OnboardingProfileInfoFragment(R.layout.fragment_onboarding_profile), BackNavigable {

    @Inject
    lateinit var sessionManager: UserDataLoader

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws, so every callback here must run while the view exists.
     */
    private var _binding: FragmentOnboardingProfileBinding? = null
    val binding get() = _binding!!
    /**
     * Built in onViewCreated; saveProfileInfo reads its filteredItems to turn the spinner position
     * into text.
     */
    lateinit var suffixTypeAdapter: MultilineArrayAdapter<String>

    @Inject
    lateinit var countryInfoDataHelper: CountryCodeRepository
    /**
     * Stays null when the network country is not found; while null, tapping the prefix opens
     * nothing.
     */
    var selectedCountry: CountryInfo? = null
    /**
     * Scoped to the activity, so the other onboarding steps share the same profile object.
     */
    val viewModel by activityViewModels<OnboardingProfileInfoViewModel>()

    /**
     * Gets its rules from onViewCreated and is attached to the root view only after they are all
     * added; both navigation buttons query it.
     */
    val formValidator = InputFieldHelper(9)
    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment starts; both go to ProfileBottomSheet.
     */
    val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onProfilePictureResult(result)
        }
    val documentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onPrcPhotoResult(result)
        }

    /**
     * Back asks for logout confirmation; only the positive button logs out, and the negative one
     * just dismisses the dialog.
     */
    override fun onBack() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_logout_prompt_title)
            .setMessage(R.string.settings_logout_prompt_message)
            .setPositiveButton(R.string.settings_logout_prompt_yes) { _, _ ->
                viewModel.logout()
            }
            .setNegativeButton(R.string.settings_logout_prompt_no, null)
            .show()
    }

    override fun onNextClick() {
        val inputFieldHelper = formValidator
        // A true result means some rule failed; the dialog lists the errors fetched with the same
        // flag.
        if (inputFieldHelper.verifyRuleFields(false)) {
            DialogAndQueryHelper.createFormErrorDialog(this).apply {
                setErrors(inputFieldHelper.getErrorList(false))
                show()
            }
        } else {
            // Saving first lets the next step see the current values.
            saveProfileInfo()
            (requireActivity() as OnboardingActivity).scrollToTop()
            findNavController().navigate(
                OnboardingProfileInfoFragmentDirections.navigateToOnboardingSpecialtyFragment()
            )
        }
    }

    override fun onPreviousClick() {
        val inputFieldHelper = formValidator
        // The previous path checks with the flag set to true, then saves and submits through the
        // activity instead of navigating.
        if (inputFieldHelper.verifyRuleFields(true)) {
            DialogAndQueryHelper.createFormErrorDialog(this).apply {
                setErrors(inputFieldHelper.getErrorList(true))
                show()
            }
        } else {
            saveProfileInfo()
            (requireActivity() as OnboardingActivity).submit()
        }
    }

    override fun onPause() {
        // Saved before super.onPause so leaving the screen keeps unsaved input.
        saveProfileInfo()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as OnboardingActivity).selectStep(1)
        // Launched in the view model's scope, so the emission is not cancelled along with this
        // view.
        viewModel.viewModelScope.launch {
            viewModel.emitProfileInfoUpdate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOnboardingProfileBinding.bind(view)
        suffixTypeAdapter = MultilineArrayAdapter(
            requireContext(),
            resources.getStringArray(R.array.onboarding_profile_suffix_option).toList(),
            true,
            IdentityString,
            ContainsIgnoreCase
        )
        binding.suffixSpinner.apply {
            adapter = suffixTypeAdapter
            // Marks the spinner so the first selection callback, fired by the initial selection,
            // clears the tag instead of saving.
            tag = "SUFFIX_INITIAL_TAG"
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The first callback comes from the initial selection, not from the user
                    if (binding.suffixSpinner.tag == "SUFFIX_INITIAL_TAG") {
                        binding.suffixSpinner.tag = null
                    } else {
                        saveProfileInfo()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        ChatHelpers.getDatePicker(binding.birthdateTextView).apply {
            // The latest selectable date is 20 years before today, so someone turning 20 tomorrow
            // cannot be picked. The picker opens at that bound with nothing selected.
            val minDate = LocalDate.now().minusYears(20)
            selectedDate = null
            rangeEndDate = minDate
            currentDate = minDate
        }

        // Reads the view model, not a view, so a photo stored through the upload result satisfies
        // the rule.
        binding.prcPhotoInputFieldLayout.addRule(
            getString(R.string.onboarding_profile_prc_upload_photo_required),
            { viewModel.getOnboardingProfileInfo().prcPicture.isEmpty() })

        binding.firstNameInputFieldLayout.also {
            it.addRule(getString(R.string.onboarding_profile_first_name_required), null)
            it.addTextRule(getString(R.string.onboarding_profile_first_name_invalid_format))
        }
        // The middle name gets only a format rule, so it may be left empty, unlike the first and
        // last names.
        binding.middleNameInputFieldLayout.also {
            it.addTextRule(getString(R.string.onboarding_profile_middle_name_invalid_format))
        }
        binding.lastNameInputFieldLayout.also {
            it.addRule(getString(R.string.onboarding_profile_last_name_required), null)
            it.addTextRule(getString(R.string.onboarding_profile_last_name_invalid_format))
        }
        binding.contactNumberInputFieldLayout.also {
            // Fails on a blank or invalid number; a non-empty invalid number also trips the format
            // validator below.
            it.addRule(getString(R.string.onboarding_profile_contact_number_required),
                { binding.contactNumberEditText.cleanNumberFormat.isBlank() || !binding.contactNumberEditText.isCleanNumberValid }
            )
            it.addValidator(
                getString(R.string.onboarding_profile_contact_number_invalid_format),
                { binding.contactNumberEditText.cleanNumberFormat.isNotEmpty() && !binding.contactNumberEditText.isCleanNumberValid },
            )

            it.addValidator(
                getString(R.string.onboarding_profile_contact_number_invalid_format),
                { binding.contactNumberEditText.cleanNumberFormat.isNotBlank() && !binding.contactNumberEditText.isCleanNumberValid },
            )
        }
        binding.birthdateInputFieldLayout.addRule(getString(R.string.onboarding_profile_birthdate_required), null)
        // Fails while no gender radio button is checked.
        binding.genderInputFieldLayout.addRule(getString(R.string.onboarding_profile_gender_required),
            {
                binding.genderRadioGroup.checkedRadioButtonId == View.NO_ID
            })

        binding.root.apply {
            formValidator.attach(this)
        }
        binding.addProfileImageView.onClick {
            ProfileBottomSheet(imageLauncher, documentLauncher).show(requireContext())
        }
        binding.prcPhotoTextView.onClick {
            viewModel.openPrcLink()
        }
        // Any edit to the email clears its verified state, so a changed address must be verified
        // again.
        binding.emailAddressEditText.doAfterTextChanged { viewModel.setEmailVerified(false) }
        binding.verifyEmailTextView.onClick {
            viewModel.verifyEmail()
        }
        binding.verifyPhoneTextView.onClick {
            // A request is sent only for a valid number, and the verified state is reset before
            // it.
            if (binding.contactNumberEditText.isCleanNumberValid) {
                viewModel.setPhoneVerified(false)
                viewModel.verifyContactNumber(
                    countryCode = binding.contactNumberPrefixTextView.text.toString(),
                    contactNumber = binding.contactNumberEditText.cleanNumberFormat
                )
            }
        }
        binding.contactNumberEditText.doAfterTextChanged {
            // Verification is cleared only when the prefix plus digits differ from the stored code
            // plus number. Retyping the stored number keeps it verified.
            val fullPhoneValue =
                "${binding.contactNumberPrefixTextView.text}${binding.contactNumberEditText.cleanNumberFormat}"
            val storedPhoneValue =
                "${viewModel.getOnboardingProfileInfo().contactCountryCode}${viewModel.getOnboardingProfileInfo().contactNumber}"
            if (fullPhoneValue != storedPhoneValue) {
                viewModel.setPhoneVerified(false)
            }
        }

        val manager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // With no matching country, the prefix stays unset. Otherwise the prefix, the number
        // format and the stored phone number all follow that country.
        countryInfoDataHelper.findCountryByIsoAlpha(manager.networkCountryIso)?.let {
            binding.contactNumberPrefixTextView.text = it.countryCode
            selectedCountry = it
            binding.contactNumberEditText.setCountryCode(it)
            viewModel.savePhoneNumber(
                binding.contactNumberPrefixTextView.text.toString(),
                binding.contactNumberEditText.cleanNumberFormat
            )
        }

        binding.contactNumberPrefixTextView.onClick {
            selectedCountry?.let { country ->
                PhoneBottomSheet(country) { selectedCountryInfo ->
                    binding.contactNumberPrefixTextView.text = selectedCountryInfo.countryCode
                    selectedCountry = selectedCountryInfo
                    binding.contactNumberEditText.setCountryCode(selectedCountryInfo)
                    // Switching country stores the new code with an empty number.
                    viewModel.savePhoneNumber(binding.contactNumberPrefixTextView.text.toString(), "")
                }.show(requireContext())
            }
        }

        // The view model's states (names read from the licence, uploads, verification, sign-out)
        // reach the form through the profile events.
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileFlowCollector(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the flow when
            // it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onboardingProfileInfoFlow.collect { response ->
                    when (response) {
                        is Response.Error -> {
                            when (response.status) {
                                // These statuses are shown as an error on the contact number
                                // field; any other status shows a general update-failure snackbar.
                                HttpStatusCode.NotFound, HttpStatusCode.Conflict,
                                HttpStatusCode.PreconditionFailed, HttpStatusCode.Locked,
                                HttpStatusCode.BadRequest,
                                -> {
                                    binding.contactNumberInputFieldLayout.also {
                                        it.explicitError =
                                            getString(R.string.onboarding_profile_contact_number_failure_messag)
                                    }
                                }

                                else -> {
                                    requireContext().showSnackbar(R.string.onboarding_profile_update_profile_failed)
                                }
                            }
                        }

                        is Response.Message -> {
                            // Messages need no action on this screen.
                            Unit
                        }

                    }
                }

            }
        }
    }

    fun saveProfileInfo() {
        // Fills the view model's own profile object field by field, then hands it back through
        // setOnboardingProfileInfo.
        with(viewModel.getOnboardingProfileInfo()) {
            firstName = binding.firstNameEditText.text.toString()
            middleName = binding.middleNameEditText.text.toString()
            lastName = binding.lastNameEditText.text.toString()
            lastName = binding.lastNameEditText.text.toString()
            val suffixPosition = binding.suffixSpinner.selectedItemPosition
            // Position 0 counts as no suffix. A position past the filtered list also gives an
            // empty suffix.
            nameSuffix = when {
                suffixPosition > 0 ->
                    suffixTypeAdapter.filteredItems.getOrNull(suffixPosition) ?: ""

                else -> ""
            }
            titleSuffix = binding.titleSuffixEditText.text.toString()

            emailAddress = binding.emailAddressEditText.text.toString()
            // Both verified flags come from the verify labels' current text: only the exact
            // verified string counts as true.
            isVerifiedEmailAddress =
                binding.verifyEmailTextView.text == getString(R.string.onboarding_profile_email_verified)

            contactNumber = binding.contactNumberEditText.cleanNumberFormat

            isVerifiedContactNumber =
                binding.verifyPhoneTextView.text == getString(R.string.onboarding_profile_contact_number_verified)

            // The birthdate is read from the date picker bound to the text view, so it stays empty
            // until the user picks a date.
            birthdate = ChatHelpers.getDatePicker(binding.birthdateTextView).getSelectedDateTime()

            // Stores the checked button's displayed text, or an empty string when none is checked.
            gender = when (binding.genderRadioGroup.checkedRadioButtonId) {
                R.id.genderFemaleRadioButton -> {
                    binding.genderFemaleRadioButton.text.toString()
                }

                R.id.genderMaleRadioButton -> {
                    binding.genderMaleRadioButton.text.toString()
                }

                else -> ""
            }
            viewModel.setOnboardingProfileInfo(this)
        }
    }


    fun updateButtonState() {
        // The email field is editable only when the signed-in user's email is blank after
        // trimming; its container mirrors that state.
        val currentUser = viewModel.authRepository.getCurrentUser()
        binding.emailAddressEditText.isEnabled = currentUser.email.trim().isEmpty()
        binding.emailLinearLayout.isEnabled = binding.emailAddressEditText.isEnabled
    }

    companion object {
        const val defaultIndex = 0
    }
}
