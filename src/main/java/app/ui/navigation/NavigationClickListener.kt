/*
 * Runs the back or up navigation of one screen when a view is clicked, with an integer type code
 * choosing which screen class the target is. The constructor pairs a target with its code, and
 * onClick casts the target to the class for that code before navigating. The code and the target
 * must match, or the cast throws a ClassCastException when the click happens.
 */
package app.ui.navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import ph.com.bellano.doctor.ui.main.profile.scanner.QrScannerFragment
import ph.com.bellano.doctor.ui.main.referral.detail.ReferralDetailFragment
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragment
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment
import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountFragment
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountFragment
import ph.com.bellano.doctor.ui.main.settings.experimental.ExperimentalFragment
import ph.com.bellano.doctor.ui.main.tax.TaxListFragment
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import ph.com.bellano.doctor.ui.patient.edit.PatientEditActivity
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailFragment
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraListFragment
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationFragment

class NavigationClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any type outside 0 to 13 falls to the last branch, so target must then be a
        // ZendeTraSpecializationFragment.
        when (type) {
            // navigateUp pops this fragment's navigation graph instead of sending a back press to
            // the activity.
            0 -> (target as QrScannerFragment).findNavController().navigateUp()
            // Going through onBackPressedDispatcher lets any registered back callbacks handle the
            // press before the default back behaviour runs. requireActivity throws if the fragment
            // is no longer attached.
            1 -> (target as ReferralDetailFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
            2 -> (target as ReferralHistoryFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
            3 -> (target as SettingsFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
            4 -> (target as AccountFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
            5 -> (target as DeactivateAccountFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
            6 -> (target as DeleteAccountFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
            7 -> (target as ExperimentalFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()

            8 -> (target as TaxListFragment).requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
            // When there is no current step the safe call makes the click do nothing.
            9 -> (target as OnboardingActivity).getCurrentStep()?.onBack()
            10 -> (target as PatientEditActivity).onBackPressedDispatcher.onBackPressed()
            // The handleBack result is discarded, and a null step fragment makes the click a
            // no-op.
            11 -> (target as EditProfileActivity).getCurrentStepFragment()?.handleBack()
            // Finishes the whole hosting activity instead of popping a single screen.
            12 -> (target as ZendeTraDetailFragment).requireActivity().finish()
            13 -> (target as ZendeTraListFragment).findNavController().navigateUp()
            else -> (target as ZendeTraSpecializationFragment).findNavController().navigateUp()
        }
    }
}
