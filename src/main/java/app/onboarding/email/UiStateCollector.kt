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

/**
 * Collects a screen's view states and shows each one on [target]; [kind] says which screen it is.
 */
class UiStateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // 2: OnboardingProfileInfoFragment: app/onboarding/ProfileFlowCollector.kt (landing)

            3 -> {
                val fragment = target as OnboardingVerifyPhoneDialogFragment
                when (value) {
                    ct.PhoneVerifyState.RESENDING ->
                        fragment.showLoading(fragment.getString(R.string.login_verify_resending_code))
                    ct.PhoneVerifyState.VERIFYING -> fragment.showLoading(fragment.getString(R.string.login_verifying))
                    ct.PhoneVerifyState.IDLE -> fragment.hideLoading()
                    ct.PhoneVerifyState.VERIFIED -> fragment.binding!!.codeTextView.showSuccessState()
                    is ct.MobileNumberViewState -> fragment.binding!!.phoneTextView.text = value.prefix + value.number
                    is ct.PhoneCountdownTick -> {
                        fragment.binding!!.countDownTextView.text = value.time.toString()
                        fragment.binding!!.countDownTextView.visibility = if (value.time > 0L) View.VISIBLE else View.GONE
                    }
                    is ct.PhoneSubmitEnabled -> {
                        fragment.binding!!.resendCodeTextView.isEnabled = value.isEnabled
                        fragment.binding!!.resendCodeTextView.setTextColorRes(
                            if (value.isEnabled) R.color.primary_8ff else R.color.gray_4BF
                        )
                    }
                    is ct.ResendCodeErrorViewState -> {
                        fragment.binding!!.errorMessageTextView.text = value.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                    is ct.CodeUnverifiedViewState -> {
                        fragment.binding!!.codeTextView.showErrorState()
                        fragment.binding!!.errorMessageTextView.text = value.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                }
            }

            // 4: OnboardingSpecialtyFragment: app/onboarding/specialty/SpecialtyFlowCollector.kt (landing)

            5 -> {
                val activity = target as PatientEditActivity
                when (value) {
                    // The save sends MarkerFirst before and after its request, then MarkerSecond
                    // (saved) or MarkerThird (not saved).
                    MarkerFirst.instance -> activity.showLoading(activity.getString(R.string.loading_wait))
                    MarkerSecond.instance -> {
                        activity.hideLoading()
                        activity.finish()
                    }
                    MarkerThird.instance -> {
                        activity.hideLoading()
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
                                activity.viewBinding.genderMaleRadioButton.text.toString().lowercase() -> R.id.genderMaleRadioButton
                                activity.viewBinding.genderFemaleRadioButton.text.toString().lowercase() -> R.id.genderFemaleRadioButton
                                else -> -1
                            }
                        )
                        patient.birthDate?.let { ChatHelpers.getDatePicker(activity.viewBinding.birthdateTextView).setInitialDate(it) }
                    }
                }
            }

            // 6: EditProfileActivity: ui/profile/edit/EditProfileFlowCollector.kt (profile)

            // 8: EditProfileVerifyEmail: ht/ViewStateObserverCoroutine.kt (profile)

            // 9: EditProfileFinancialFragment: finance/edit/support/FragmentEventObserver.kt (profile)

            // 11: EditProfile verify dialog: editprofile/verify/ObserveVerifyStateLambda.kt (profile)

            // 12: EditProfileSpecialtyFragment: app/profile/specialty/SpecialtyFlowCollector.kt (profile)

            // 13: ZendeTraDetailFragment: cyvelio/ViewStateCollector.kt (clinical)
        }
    }
}
