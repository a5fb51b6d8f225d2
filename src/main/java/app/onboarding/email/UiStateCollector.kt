package app.onboarding.email

import android.view.View
import extensions.setTextColorRes
import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneDialogFragment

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

            // 5: PatientEditActivity: app/patientedit/PatientEditEventCollector.kt (mainscreen)

            // 6: EditProfileActivity: ui/profile/edit/EditProfileFlowCollector.kt (profile)

            // 8: EditProfileVerifyEmail: ht/ViewStateObserverCoroutine.kt (profile)

            // 9: EditProfileFinancialFragment: finance/edit/support/FragmentEventObserver.kt (profile)

            // 11: EditProfile verify dialog: editprofile/verify/ObserveVerifyStateLambda.kt (profile)

            // 12: EditProfileSpecialtyFragment: app/profile/specialty/SpecialtyFlowCollector.kt (profile)

            // 13: ZendeTraDetailFragment: cyvelio/ViewStateCollector.kt (clinical)
        }
    }
}
