package app.articleedit.event

import kotlinx.coroutines.flow.FlowCollector
import myqr.UserInfoLoadedState
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrViewModel

/**
 * Collects a screen's events and shows each one on [target]; [kind] says which screen it is.
 */
class StateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // 2: AppointmentFragment: appointment/CollectEventsFlow.kt (mainscreen)

            // 4: ArticleEditFragment: app/articleedit/ArticleEditFlowCollector.kt (profile)

            // 5: ArticleMoaDialogFragment: app/article/moa/ArticleMoaCollector.kt (profile)

            // 6: CreateLeaveFragment: app/leave/create/LeaveEventCollector.kt (mainscreen)

            // 7: LeaveDetailFragment: leave/detail/support/LeaveDetailCollector.kt (mainscreen)

            // 8: LeaveDetailViewModel: leave/detail/support/LeaveDetailLoader.kt (mainscreen)

            // 9: PatientPermissionFragment: patient/permission/support/PermissionFlowCollector.kt (mainscreen)

            // 10: PatientRecordDetailsFragment: recorddetails/EventFlowCollectionCoroutine.kt (mainscreen)

            // 12: ProfileFragment: app/profile/coroutines/ProfileEventCollector.kt (profile)

            // 13: ProfileLegacyFragment: app/profile/coroutines/ProfileLegacyFlowCollector.kt (profile)

            // 14: MyIdFragment: myid/MyIdEventCollector.kt (profile)

            // 15: MyIdFragment: myid/MyIdFlowCollector.kt (profile)

            // 16: MyQrFragment: myqr/MyQrFlowCollector.kt (profile)

            // 17: MyQrViewModel: myqr/MyQrStateCollector.kt (profile)
            17 -> if (value is User) (target as MyQrViewModel).eventFlow.emit(UserInfoLoadedState(value))

            // 18: ReferralDetailFragment: app/referral/state/ReferralDetailCollector.kt (mainscreen)

            // 19: ReferralDetailViewModel: app/referral/state/ReferralLoadFlow.kt (mainscreen)

            // 20: ScheduleFragment: app/schedule/ui/ScheduleFlowCollector.kt (mainscreen)

            // 21: ScheduleViewModel: app/schedule/ui/ScheduleStateCollector.kt (mainscreen)

            // 22: SettingsFragment: os/SettingsEventCollector.kt (profile)

            // 23: DeactivateAccountFragment: app/deactivate/DeactivateStateCollector.kt (profile)

            // 25: DeleteAccountFragment: deleteaccount/DeleteAccountEventCollector.kt (profile)

            // 26: ReactivateAccountDialogFragment: app/reactivate/ReactivateStateCollector.kt (profile)

            // 27: OnboardingActivity: app/onboarding2/OnboardingFlowCollector.kt (landing)

            // 28: OnboardingAddressFragment: app/onboarding3/AddressFlowCollector.kt (landing)

            // 29: OnboardingAgreementFragment: app/onboarding/agreement/AgreementEventCollector.kt (landing)
        }
    }
}
