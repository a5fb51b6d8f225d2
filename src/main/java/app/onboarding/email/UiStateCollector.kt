/*
 * Applies view states from several onboarding, profile-edit and patient-edit screens to their
 * views. One collector type serves them all: it is built with a screen object and an integer kind,
 * and each emitted value goes through that screen's branch, which casts target and writes into its
 * binding, adapters and fields. The kind fixes the type target is cast to, so a mismatched pair
 * throws ClassCastException on the first emit. A kind with no branch, or a value its branch does
 * not match, is silently ignored. The collector keeps no state of its own, so it must be collected
 * while the target's views exist and on the thread allowed to touch them.
 */
package app.onboarding.email

import android.view.View
import app.appointment.ChatHelpers
import app.patientedit.MarkerFirst
import app.patientedit.MarkerSecond
import app.patientedit.MarkerThird
import app.patientedit.PatientDetailLoadedViewState
import app.util2.DialogAndQueryHelper
import extensions.setTextColorRes
import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneDialogFragment
import ph.com.bellano.doctor.ui.patient.edit.PatientEditActivity
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment
import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.onboarding.specialty.HmoAffiliationOptionsLoaded
import app.onboarding.specialty.HospitalAffiliationOptionsLoaded
import app.onboarding.specialty.LanguageDialectOptionsLoaded
import app.onboarding.specialty.MedicalAssociationOptionsLoaded
import app.onboarding.specialty.SpecialtyDetailsLoaded
import app.onboarding.specialty.SpecialtyErrorState
import app.onboarding.specialty.SpecialtyIdleState
import app.onboarding.specialty.SpecialtyLoadingState
import app.onboarding.specialty.SpecialtyOptionsViewState
import app.onboarding.specialty.SpecialtySelectedState
import app.onboarding.specialty.UploadFinishedState
import app.ui.dropdown.MultilineArrayAdapter
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.onboarding.EmailValidation
import app.onboarding.EmailVerificationRequested
import app.onboarding.FetchDoctorStatus
import app.onboarding.GoogleEmailChanged
import app.onboarding.LicenseAnalysisFinished
import app.onboarding.LicenseAnalysisStarted
import app.onboarding.LicenseFailed
import app.onboarding.OnboardingProfileActions
import app.onboarding.PhoneValidation
import app.onboarding.PhoneVerificationRequested
import app.onboarding.PrcLinkRequested
import app.onboarding.ProfileCreated
import app.onboarding.ProfileInfoChangeViewState
import app.onboarding.ProfileLoadingShown
import app.onboarding.ProfileRefresh
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment
import app.onboarding.financial.FinancialChangeViewState
import app.onboarding.financial.ChatConfigViewState
import app.onboarding.financial.FinancialLoadingShown
import app.onboarding.financial.FinancialRetryEvent
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyFragment
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment
import ui.profile.edit.EditProfileLoadingShown
import ui.profile.edit.EditProfileRetry
import ui.profile.edit.EditProfileSaved
import ui.profile.edit.UpdatingInfoFailedViewState
import finance.edit.support.EditFinancialLoadingShown
import finance.edit.support.EditFinancialRetry
import finance.edit.support.ChatConfigViewState as EditChatConfigViewState
import finance.edit.support.FinancialChangeViewState as EditFinancialChangeViewState
import editprofile.EditInfoErrorRetry
import editprofile.EditInfoFlagChanged
import editprofile.EditInfoLicenseAnalysing
import editprofile.EditInfoLicenseFailed
import editprofile.EditInfoLoadingShown
import editprofile.EditInfoNoop
import editprofile.EditInfoRetry
import editprofile.LicenseResultSuccessInfoViewState
import editprofile.ProfileInfoChangeInfoViewState
import app.model.Specialization
import app.profile.specialty.ClearErrorsState
import app.profile.specialty.DialectsLoaded
import app.profile.specialty.EditHmoOptionsLoaded
import app.profile.specialty.EditHospitalOptionsLoaded
import app.profile.specialty.EditLanguageOptionsLoaded
import app.profile.specialty.EditSpecialtyDetailsLoaded
import app.profile.specialty.EditSpecialtyErrorRetry
import app.profile.specialty.EditSpecialtyErrorShown
import app.profile.specialty.EditSpecialtyListLoaded
import app.profile.specialty.EditSpecialtyLoadingShown

/**
 * Collects a screen's view states and shows each one on [target]; [kind] says which screen it is.
 */
class UiStateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    /**
     * Each call handles one value in two steps: the outer when on kind picks the screen, and the
     * inner when picks the update. Objects are matched by equality and data classes by type with
     * is, so a new state type does nothing until a branch is added for it.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 1 is the onboarding financial step. Loading objects toggle the indicator, a
            // chat config stores the minimum fee on the fragment, and a financial info fills the
            // form.
            1 -> {
                val fragment = target as OnboardingFinancialFragment
                when (value) {
                    FinancialLoadingShown -> fragment.showLoading()
                    // A retry event only hides the indicator and leaves every field as it is.
                    FinancialRetryEvent -> fragment.hideLoading()
                    is ChatConfigViewState -> value.chatConfig?.let { fragment.minPrice.element = it.minimumFee }
                    is FinancialChangeViewState -> {
                        val info = value.financialInfo
                        val binding = fragment.binding
                        // Prices are written only when positive, and are truncated to whole units
                        // by toLong: 499.75 shows as 499. A price of 0.0 skips the setText call,
                        // so whatever the field already holds stays.
                        if (info.pricePerConsultation > 0.0) binding.priceEditText.setText(info.pricePerConsultation.toLong().toString())
                        if (info.priceChatPerConsultation > 0.0) binding.priceChatEditText.setText(info.priceChatPerConsultation.toLong().toString())
                        binding.financeSpinner.setSelection(
                            when {
                                // The spinner index depends on which account number is filled, and
                                // the bank number is tested first. Both filled gives 1, only the
                                // other account number gives 2, and neither gives 0.
                                !info.bankAccountNumber.isNullOrEmpty() -> 1
                                !info.mayaAccountNumber.isNullOrEmpty() -> 2
                                else -> 0
                            }
                        )
                        // The bank and account fields are written on every change state, even when
                        // their values are empty, so each reload overwrites what the user had
                        // typed.
                        binding.bankNameEditText.setText(info.bankName)
                        binding.branchNameEditText.setText(info.bankBranch)
                        binding.bankAccountNameEditText.setText(info.bankAccountName)
                        binding.bankAccountNumberEditText.setText(info.bankAccountNumber)
                        binding.mayaAccountNumberEditText.setText(info.mayaAccountNumber)
                        // Only the part after the last slash is shown, so a stored path ending in
                        // /files/cor.pdf shows cor.pdf, and a value with no slash is shown whole.
                        // The !! runs only after the null-or-empty check has passed.
                        if (!info.certificateOfRegistration.isNullOrEmpty()) binding.corUploadTextView.text = info.certificateOfRegistration!!.substringAfterLast('/')
                        if (!info.officialReceipt.isNullOrEmpty()) binding.orUploadTextView.text = info.officialReceipt!!.substringAfterLast('/')
                    }
                }
            }

            2 -> {
                // Kind 2 is the onboarding profile info step, fed by
                // OnboardingProfileInfoViewModel and by validators such as PhoneNumberValidator
                // that emit on its eventFlow.
                val fragment = target as OnboardingProfileInfoFragment
                val binding = fragment.binding
                when (value) {
                    // These three objects show the loading indicator and the three on the next
                    // line hide it; the branches pair them only by which call they make.
                    LicenseAnalysisStarted, ProfileLoadingShown, ProfileCreated -> fragment.showLoading()
                    LicenseAnalysisFinished, ProfileRefresh, FetchDoctorStatus -> fragment.hideLoading()
                    LicenseFailed -> Toast.makeText(fragment.requireContext(), R.string.onboarding_profile_license_failed, Toast.LENGTH_LONG).show()
                    is ProfileInfoChangeViewState -> {
                        val info = value.profileInfo
                        binding.firstNameEditText.setText(info.firstName)
                        binding.middleNameEditText.setText(info.middleName)
                        binding.lastNameEditText.setText(info.lastName)
                        // indexOf returns -1 for a suffix that is not in the adapter's items, and
                        // index 0 is skipped as well. In both cases the spinner keeps its current
                        // selection; a suffix at position 2 selects 2.
                        val suffixIndex = fragment.suffixTypeAdapter.items.indexOf(info.nameSuffix)
                        if (suffixIndex > 0) binding.suffixSpinner.setSelection(suffixIndex)
                        binding.titleSuffixEditText.setText(info.titleSuffix)
                        binding.emailAddressEditText.setText(info.emailAddress)
                        // The label reflects the stored verified flag. The link's enabled state is
                        // not set here; the validation states below set it.
                        binding.verifyEmailTextView.text = fragment.getString(
                            if (info.isVerifiedEmailAddress) R.string.onboarding_profile_email_verified else R.string.onboarding_profile_verify
                        )
                        binding.contactNumberEditText.setText(info.contactNumber)
                        binding.verifyPhoneTextView.text = fragment.getString(
                            if (info.isVerifiedContactNumber) R.string.onboarding_profile_contact_number_verified else R.string.onboarding_profile_verify
                        )
                        // A null birthdate skips the picker, so the date field keeps its previous
                        // value.
                        info.birthdate?.let { ChatHelpers.getDatePicker(binding.birthdateTextView).setInitialDateTime(it) }
                        // The gender is compared case-insensitively with the radio buttons' own
                        // label text. A value matching neither label checks nothing and leaves any
                        // earlier choice in the group.
                        when (info.gender.lowercase()) {
                            binding.genderMaleRadioButton.text.toString().lowercase() -> binding.genderRadioGroup.check(R.id.genderMaleRadioButton)
                            binding.genderFemaleRadioButton.text.toString().lowercase() -> binding.genderRadioGroup.check(R.id.genderFemaleRadioButton)
                        }
                        if (info.prcPicture.isNotEmpty()) binding.prcPhotoTextView.text = info.prcPicture.substringAfterLast('/')
                        // Runs after every field is filled, so it sees the loaded values rather
                        // than the ones from before this state.
                        fragment.updateButtonState()
                    }
                    is EmailValidation -> {
                        binding.verifyEmailTextView.text = fragment.getString(
                            if (value.isEmailVerified) R.string.onboarding_profile_email_verified else R.string.onboarding_profile_verify
                        )
                        // The link is enabled only for a valid address that is not yet verified. A
                        // verified address disables it whatever its validity, and an invalid
                        // unverified one also disables it.
                        binding.verifyEmailTextView.isEnabled = value.isEmailValid && !value.isEmailVerified
                    }
                    is PhoneValidation -> {
                        binding.verifyPhoneTextView.text = fragment.getString(
                            if (value.isPhoneVerified) R.string.onboarding_profile_contact_number_verified else R.string.onboarding_profile_verify
                        )
                        // With PhoneNumberValidator, a 10-digit number that differs from the
                        // stored one arrives valid and unverified, which enables the link. The
                        // unchanged stored number arrives with its stored flag, which disables the
                        // link if that flag is true.
                        binding.verifyPhoneTextView.isEnabled = value.isPhoneValid && !value.isPhoneVerified
                    }
                    // Both verification requests hand the fragment to OnboardingProfileActions,
                    // each with its own code, and run it once with Unit.
                    EmailVerificationRequested -> OnboardingProfileActions(fragment, 4).invoke(Unit)
                    PhoneVerificationRequested -> OnboardingProfileActions(fragment, 7).invoke(Unit)
                    is PrcLinkRequested -> if (value.url.isNotEmpty()) {
                        // An empty URL is skipped. Otherwise the link is opened with ACTION_VIEW,
                        // and startActivity throws ActivityNotFoundException if no installed app
                        // can handle it.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.url)))
                    }
                    GoogleEmailChanged -> {
                        // The landing screen is started before this activity finishes.
                        // requireContext and requireActivity throw if the fragment is no longer
                        // attached when the state arrives.
                        LandingActivity.start(fragment.requireContext())
                        fragment.requireActivity().finish()
                    }
                }
            }

            3 -> {
                // Kind 3 is the phone verification dialog. Every branch that touches views
                // dereferences binding with !!, so this collector may only run while the dialog's
                // binding is set.
                val fragment = target as OnboardingVerifyPhoneDialogFragment
                when (value) {
                    // Resending and verifying show the same loading call with different texts, and
                    // IDLE hides it.
                    ct.PhoneVerifyState.RESENDING ->
                        fragment.showLoading(fragment.getString(R.string.login_verify_resending_code))
                    ct.PhoneVerifyState.VERIFYING -> fragment.showLoading(fragment.getString(R.string.login_verifying))
                    ct.PhoneVerifyState.IDLE -> fragment.hideLoading()
                    // VERIFIED only marks the code field as successful. Loading is hidden only by
                    // a separate IDLE state.
                    ct.PhoneVerifyState.VERIFIED -> fragment.binding!!.codeTextView.showSuccessState()
                    is ct.MobileNumberViewState -> fragment.binding!!.phoneTextView.text = value.prefix + value.number
                    is ct.PhoneCountdownTick -> {
                        // The remaining time is written on every tick. The view stays visible
                        // while the time is above 0 and is hidden at 0 or below, so 5 shows and 0
                        // hides it.
                        fragment.binding!!.countDownTextView.text = value.time.toString()
                        fragment.binding!!.countDownTextView.visibility = if (value.time > 0L) View.VISIBLE else View.GONE
                    }
                    is ct.PhoneSubmitEnabled -> {
                        // The resend link is enabled and coloured together. An enabled link gets
                        // the primary colour, and a disabled one gets the grey colour.
                        fragment.binding!!.resendCodeTextView.isEnabled = value.isEnabled
                        fragment.binding!!.resendCodeTextView.setTextColorRes(
                            if (value.isEnabled) R.color.primary_8ff else R.color.gray_4BF
                        )
                    }
                    is ct.ResendCodeErrorViewState -> {
                        // Both error states write the message and make the error text visible. No
                        // branch of this collector hides that text again.
                        fragment.binding!!.errorMessageTextView.text = value.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                    is ct.CodeUnverifiedViewState -> {
                        // A rejected code also puts the code field into its error state before the
                        // message is shown.
                        fragment.binding!!.codeTextView.showErrorState()
                        fragment.binding!!.errorMessageTextView.text = value.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                }
            }

            4 -> {
                // Kind 4 is the onboarding specialty step. It sets the option adapters and fills
                // the form from the loaded details.
                val fragment = target as OnboardingSpecialtyFragment
                when (value) {
                    // The objects here are compared through their INSTANCE fields, while
                    // UploadFinishedState is matched as the object itself.
                    SpecialtyLoadingState.INSTANCE, SpecialtySelectedState.INSTANCE -> fragment.showLoading()
                    SpecialtyIdleState.INSTANCE, SpecialtyErrorState.INSTANCE, UploadFinishedState -> fragment.hideLoading()
                    is SpecialtyOptionsViewState -> fragment.setupSpecialtyOptions(value.options)
                    is HospitalAffiliationOptionsLoaded -> {
                        // Each options state builds a fresh adapter, stores it on the fragment and
                        // then attaches it to its text view, replacing the old one. The filter
                        // keeps items whose name contains the trimmed query, ignoring case, so "
                        // gen " matches "General Hospital".
                        fragment.hospitalAffiliationOptionAdapter = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, Hospital::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        fragment.binding.hospitalAffiliationTextView.setAdapter(fragment.hospitalAffiliationOptionAdapter)
                    }
                    is MedicalAssociationOptionsLoaded -> {
                        fragment.medicalAssociationOptionAdapter = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, MedicalAssociation::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        fragment.binding.medicalAssociationTextView.setAdapter(fragment.medicalAssociationOptionAdapter)
                    }
                    is LanguageDialectOptionsLoaded -> {
                        fragment.languageDialectOptionAdapter = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, LanguageDialect::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        fragment.binding.languageDialectTextView.setAdapter(fragment.languageDialectOptionAdapter)
                    }
                    is HmoAffiliationOptionsLoaded -> {
                        fragment.hmoAffiliationOptionAdapter = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, Hmo::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        fragment.binding.hmoAffiliationTextView.setAdapter(fragment.hmoAffiliationOptionAdapter)
                    }
                    is SpecialtyDetailsLoaded -> {
                        val info = value.specialty
                        val binding = fragment.binding
                        // professionalType has three values. true and false each check one radio
                        // button, and null leaves the group as it is.
                        when (info.professionalType) {
                            true -> binding.professionTypeRadioGroup.check(R.id.professionTypeMedicalRadioButton)
                            false -> binding.professionTypeRadioGroup.check(R.id.professionTypeNonMedicalRadioButton)
                            null -> Unit
                        }
                        // The chosen specialties, affiliations, associations, dialects and HMOs
                        // are pushed into the fragment's selected-item adapters through
                        // submitItems.
                        fragment.selectedSpecialtyAdapter.submitItems(info.specialties)
                        info.qualificationDate?.let { ChatHelpers.getDatePicker(binding.qualificationDateTextView).setInitialDateTime(it) }
                        binding.prcNumberEditText.setText(info.prcNumber)
                        info.prcStartDate?.let { ChatHelpers.getDatePicker(binding.prcStartDateTextView).setInitialDateTime(it) }
                        info.prcEndDate?.let { ChatHelpers.getDatePicker(binding.prcEndDateTextView).setInitialDateTime(it) }
                        // Only a true flag checks Yes. A false flag leaves the group untouched,
                        // whereas kind 12 checks No in that case.
                        if (info.isHospitalAffiliated) binding.hospitalAffiliationRadioGroup.check(R.id.hospitalAffiliationYesRadioButton)
                        fragment.selectedHospitalAffiliationAdapter.submitItems(info.hospitalAffiliations)
                        fragment.selectedMedicalAssociationAdapter.submitItems(info.medicalAssociations)
                        fragment.selectedLanguageDialectAdapter.submitItems(info.dialects)
                        fragment.selectedHmoAffiliationAdapter.submitItems(info.hmoAffiliations)
                        // Zero or negative years leave the field unchanged. Likewise, empty
                        // document and signature paths keep the upload labels as they were.
                        if (info.yearsOfExperience > 0) binding.yearsOfExperienceTextView.setText(info.yearsOfExperience.toString())
                        if (info.medicalDocument.isNotEmpty()) binding.medicalDocumentUploadTextView.text = info.medicalDocument.substringAfterLast('/')
                        if (info.signature.isNotEmpty()) binding.uploadSignatureTextView.text = info.signature.substringAfterLast('/')
                    }
                }
            }

            5 -> {
                // Kind 5 is the patient edit screen. Loading goes through the activity's own
                // loading calls.
                val activity = target as PatientEditActivity
                when (value) {
                    // The save sends MarkerFirst before and after its request, then MarkerSecond
                    // (saved) or MarkerThird (not saved).
                    MarkerFirst.instance -> activity.showLoading(activity.getString(R.string.loading_wait))
                    // A successful save hides loading and closes the screen.
                    MarkerSecond.instance -> {
                        activity.hideLoading()
                        activity.finish()
                    }
                    MarkerThird.instance -> {
                        activity.hideLoading()
                        // A failed save hides loading and shows a warning dialog with the generic
                        // error text; the screen stays open so the user can try again.
                        DialogAndQueryHelper.createAlertDialog(activity, activity).apply {
                            showWarning()
                            setMessage(activity.getString(R.string.error_something_went_wrong))
                            show()
                        }
                    }
                    is PatientDetailLoadedViewState -> {
                        val patient = value.patient
                        activity.viewBinding.firstNameEditText.setText(patient.firstName)
                        activity.viewBinding.middleNameEditText.setText(patient.middleName)
                        activity.viewBinding.lastNameEditText.setText(patient.lastName)
                        // The gender is matched against the buttons' labels, as the save reads it.
                        activity.viewBinding.genderRadioGroup.check(
                            when (patient.gender?.lowercase()) {
                                // A null or unmatched gender yields -1, which RadioGroup.check
                                // treats as clearing the selection, unlike kinds 2 and 10, which
                                // leave the old choice.
                                activity.viewBinding.genderMaleRadioButton.text.toString().lowercase() -> R.id.genderMaleRadioButton
                                activity.viewBinding.genderFemaleRadioButton.text.toString().lowercase() -> R.id.genderFemaleRadioButton
                                else -> -1
                            }
                        )
                        // The patient's birth date goes through setInitialDate, while the other
                        // screens use setInitialDateTime for their dates.
                        patient.birthDate?.let { ChatHelpers.getDatePicker(activity.viewBinding.birthdateTextView).setInitialDate(it) }
                    }
                }
            }

            6 -> {
                // Kind 6 is the edit profile activity. The saving flag is set together with the
                // loading dialog and cleared on retry.
                val activity = target as EditProfileActivity
                when (value) {
                    EditProfileLoadingShown -> {
                        activity.saving = true
                        activity.showLoading(activity.getString(R.string.loading_wait))
                    }
                    EditProfileRetry -> {
                        activity.saving = false
                        activity.hideLoading()
                    }
                    // A saved profile shows a short toast and finishes the activity. saving is not
                    // reset here because the activity is closing.
                    EditProfileSaved -> {
                        Toast.makeText(activity, R.string.edit_profile_saved, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                    is UpdatingInfoFailedViewState -> DialogAndQueryHelper.createAlertDialog(activity, activity).apply {
                        showWarning()
                        // An empty errorMessage falls back to the generic error string, and a
                        // non-empty message is shown as it was sent.
                        setMessage(value.errorMessage.ifEmpty { activity.getString(R.string.error_something_went_wrong) })
                        show()
                    }
                }
            }

            // 8: EditProfileVerifyEmail: ht/ViewStateObserverCoroutine.kt (profile)

            9 -> {
                // Kind 9 is the edit profile financial tab. It mirrors kind 1, with different
                // state types and a different way of writing prices.
                val fragment = target as EditProfileFinancialFragment
                when (value) {
                    EditFinancialLoadingShown -> fragment.showLoading()
                    EditFinancialRetry -> fragment.hideLoading()
                    is EditChatConfigViewState -> value.chatConfig?.let { fragment.minPrice.element = it.minimumFee }
                    is EditFinancialChangeViewState -> {
                        val info = value.financialInfo
                        val binding = fragment.binding
                        // Unlike kind 1, both prices are always written, as the value's own
                        // toString, with no positive check and no truncation.
                        binding.priceEditText.setText(info.pricePerConsultation.toString())
                        binding.priceChatEditText.setText(info.priceChatPerConsultation.toString())
                        binding.financeSpinner.setSelection(
                            when {
                                // The same order as in kind 1 applies: bank number first gives 1,
                                // the other account number gives 2, and neither gives 0.
                                !info.bankAccountNumber.isNullOrEmpty() -> 1
                                !info.mayaAccountNumber.isNullOrEmpty() -> 2
                                else -> 0
                            }
                        )
                        binding.bankNameEditText.setText(info.bankName)
                        binding.branchNameEditText.setText(info.bankBranch)
                        binding.bankAccountNameEditText.setText(info.bankAccountName)
                        binding.bankAccountNumberEditText.setText(info.bankAccountNumber)
                        binding.mayaAccountNumberEditText.setText(info.mayaAccountNumber)
                        if (!info.certificateOfRegistration.isNullOrEmpty()) binding.corUploadTextView.text = info.certificateOfRegistration!!.substringAfterLast('/')
                        if (!info.officialReceipt.isNullOrEmpty()) binding.orUploadTextView.text = info.officialReceipt!!.substringAfterLast('/')
                    }
                }
            }

            10 -> {
                // Kind 10 is the edit profile info tab. It uses the same loading, toast and suffix
                // and gender rules as kind 2, but with its own state types.
                val fragment = target as EditProfileInfoFragment
                val binding = fragment.binding
                when (value) {
                    EditInfoLicenseAnalysing, EditInfoLoadingShown -> fragment.showLoading()
                    EditInfoErrorRetry, EditInfoRetry -> fragment.hideLoading()
                    EditInfoLicenseFailed -> Toast.makeText(fragment.requireContext(), R.string.onboarding_profile_license_failed, Toast.LENGTH_LONG).show()
                    // The licence read from the PRC photo fills the PRC fields of the specialty step.
                    is LicenseResultSuccessInfoViewState ->
                        (fragment.requireActivity() as EditProfileActivity).specialtyViewModel.license = value.license
                    is EditInfoFlagChanged -> {
                        // EditInfoFlagChanged drives the email link and EditInfoNoop drives the
                        // phone link. Both follow kind 2's rule that only a valid, unverified
                        // value enables its link.
                        binding.verifyEmailTextView.text = fragment.getString(
                            if (value.isVerified) R.string.onboarding_profile_email_verified else R.string.onboarding_profile_verify
                        )
                        binding.verifyEmailTextView.isEnabled = value.isValid && !value.isVerified
                    }
                    is EditInfoNoop -> {
                        binding.verifyPhoneTextView.text = fragment.getString(
                            if (value.isVerified) R.string.onboarding_profile_contact_number_verified else R.string.onboarding_profile_verify
                        )
                        binding.verifyPhoneTextView.isEnabled = value.isValid && !value.isVerified
                    }
                    is ProfileInfoChangeInfoViewState -> {
                        val info = value.profileInfo
                        binding.firstNameEditText.setText(info.firstName)
                        binding.middleNameEditText.setText(info.middleName)
                        binding.lastNameEditText.setText(info.lastName)
                        val suffixIndex = fragment.suffixTypeAdapter.items.indexOf(info.nameSuffix)
                        if (suffixIndex > 0) binding.suffixSpinner.setSelection(suffixIndex)
                        binding.titleSuffixEditText.setText(info.titleSuffix)
                        binding.emailAddressEditText.setText(info.emailAddress)
                        // Unlike kind 2, the verify labels are not rewritten from the profile
                        // here. updateVerifyButtonsState runs last, after every field is filled.
                        binding.contactNumberEditText.setText(info.contactNumber)
                        info.birthdate?.let { ChatHelpers.getDatePicker(binding.birthdateTextView).setInitialDateTime(it) }
                        when (info.gender.lowercase()) {
                            binding.genderMaleRadioButton.text.toString().lowercase() -> binding.genderRadioGroup.check(R.id.genderMaleRadioButton)
                            binding.genderFemaleRadioButton.text.toString().lowercase() -> binding.genderRadioGroup.check(R.id.genderFemaleRadioButton)
                        }
                        if (info.prcPicture.isNotEmpty()) binding.prcPhotoTextView.text = info.prcPicture.substringAfterLast('/')
                        fragment.updateVerifyButtonsState()
                    }
                }
            }

            // 11: EditProfile verify dialog: editprofile/verify/ObserveVerifyStateLambda.kt (profile)

            12 -> {
                // Kind 12 is the edit profile specialty tab. Its dropdown adapters are stored
                // under the fragment's dropdown fields.
                val fragment = target as EditProfileSpecialtyFragment
                val binding = fragment.binding
                when (value) {
                    // Both states show loading. EditSpecialtyErrorRetry and ClearErrorsState are
                    // the ones that hide it.
                    EditSpecialtyLoadingShown, EditSpecialtyErrorShown -> fragment.showLoading()
                    EditSpecialtyErrorRetry -> fragment.hideLoading()
                    ClearErrorsState -> {
                        fragment.hideLoading()
                        // ClearErrorsState removes the error display from these seven layouts in
                        // one pass. A layout added to the form must be added to this list to be
                        // cleared too.
                        listOf(
                            binding.specialtyInputFieldLayout,
                            binding.prcNumberInputFieldLayout,
                            binding.prcStartDateInputFieldLayout,
                            binding.prcEndDateInputFieldLayout,
                            binding.hospitalAffiliationInputFieldLayout,
                            binding.languageDialectInputFieldLayout,
                            binding.yearsOfExperienceInputFieldLayout
                        ).forEach { it.updateError(false) }
                    }
                    is EditSpecialtyListLoaded -> {
                        fragment.specialtyDropdown = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, Specialization::label
                        ) { query, item -> item.label.contains(query.trim(), ignoreCase = true) }
                        binding.specialtyTextView.setAdapter(fragment.specialtyDropdown)
                    }
                    is EditHospitalOptionsLoaded -> {
                        fragment.hospitalDropdown = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, Hospital::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        binding.hospitalAffiliationTextView.setAdapter(fragment.hospitalDropdown)
                    }
                    is DialectsLoaded -> {
                        // DialectsLoaded carries MedicalAssociation options here, and it fills the
                        // medical association field and its dropdown.
                        fragment.medicalAssociationDropdown = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, MedicalAssociation::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        binding.medicalAssociationTextView.setAdapter(fragment.medicalAssociationDropdown)
                    }
                    is EditLanguageOptionsLoaded -> {
                        fragment.languageDialectDropdown = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, LanguageDialect::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        binding.languageDialectTextView.setAdapter(fragment.languageDialectDropdown)
                    }
                    is EditHmoOptionsLoaded -> {
                        fragment.hmoAffiliationDropdown = MultilineArrayAdapter(
                            fragment.requireContext(), value.options, false, Hmo::name
                        ) { query, item -> item.name.contains(query.trim(), ignoreCase = true) }
                        binding.hmoAffiliationTextView.setAdapter(fragment.hmoAffiliationDropdown)
                    }
                    is EditSpecialtyDetailsLoaded -> {
                        val info = value.specialty
                        fragment.selectedSpecialtyAdapter.submitItems(info.specialties)
                        info.qualificationDate?.let { ChatHelpers.getDatePicker(binding.qualificationDateTextView).setInitialDateTime(it) }
                        binding.prcNumberEditText.setText(info.prcNumber)
                        info.prcStartDate?.let { ChatHelpers.getDatePicker(binding.prcStartDateTextView).setInitialDateTime(it) }
                        info.prcEndDate?.let { ChatHelpers.getDatePicker(binding.prcEndDateTextView).setInitialDateTime(it) }
                        fragment.selectedHospitalAffiliationAdapter.submitItems(info.hospitalAffiliations)
                        fragment.selectedMedicalAssociationAdapter.submitItems(info.medicalAssociations)
                        fragment.selectedLanguageDialectAdapter.submitItems(info.dialects)
                        fragment.selectedHmoAffiliationAdapter.submitItems(info.hmoAffiliations)
                        // The accreditation group is always checked, Yes or No, so a reload
                        // replaces the user's earlier choice.
                        binding.philHealthAccreditationRadioGroup.check(
                            if (info.isAccredited) R.id.philHealthAccreditationYesRadioButton else R.id.philHealthAccreditationNoRadioButton
                        )
                        // Zero or negative years, or an empty document or signature path, keep
                        // their fields unchanged, as in kind 4.
                        if (info.yearsOfExperience > 0) binding.yearsOfExperienceTextView.text = info.yearsOfExperience.toString()
                        if (info.medicalDocument.isNotEmpty()) binding.medicalDocumentUploadTextView.text = info.medicalDocument.substringAfterLast('/')
                        if (info.signature.isNotEmpty()) binding.uploadSignatureTextView.text = info.signature.substringAfterLast('/')
                        // Last: checking it saves the form into this same info (the fragment's listener).
                        binding.hospitalAffiliationRadioGroup.check(
                            if (info.isHospitalAffiliated) R.id.hospitalAffiliationYesRadioButton else R.id.hospitalAffiliationNoRadioButton
                        )
                    }
                }
            }

            // 13: ZendeTraDetailFragment: cyvelio/ViewStateCollector.kt (clinical)
        }
    }
}
