package app.onboarding.email

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a screen's view states and shows each one on [target]; [kind] says which screen it is.
 */
class UiStateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // 2: OnboardingProfileInfoFragment: app/onboarding/ProfileFlowCollector.kt (landing)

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
