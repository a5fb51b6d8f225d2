/*
 * Routes a click on the account settings screen to one of four destinations, chosen by the kind
 * given at construction, so one class can serve as the listener for several rows. Every branch
 * reads the host fragment for a context, NavController or child fragment manager, so it must run
 * while the fragment is attached; requireContext throws otherwise.
 */
package app.hilt.account

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.common.api.FeatureFlagPreferences
import config.FeatureFlagDefaults
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountDialogFragment
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity

class AccountActionHandler(
    private val fragment: AccountFragment,
    private val kind: Int,
) : (View) -> Unit {

    @Override
    override fun invoke(view: View) {
        handleClick(view)
    }

    fun handleClick(view: View) {

        when (kind) {
            0 ->
                fragment.startActivity(EditProfileActivity.createIntent(fragment.requireContext()))
            1 -> {
                val controller = fragment.findNavController()
                val id = R.id.navigateToForgotPasswordFragment
                val directions = ActionOnlyNavDirections(id)
                controller.navigate(directions)

            }
            // The delete row branches on a stored feature flag, and the FeatureFlagDefaults value
            // decides when the preference key is absent. The cast throws ClassCastException if
            // featureFlagData holds any other type.
            2 -> if ((fragment.featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
                    "IS_DELETE_ACCOUNT_V2_ENABLED",
                    FeatureFlagDefaults.DEFAULT_FLAG_IS_DELETE_ACCOUNT_V2_ENABLED,
                )
            ) {
                val controller2 = fragment.findNavController()
                val id2 = R.id.navigateToDeleteAccountDialogFragment
                val directions2 = ActionOnlyNavDirections(id2)
                controller2.navigate(directions2)
            } else {
                DeleteAccountDialogFragment()
                    .show(fragment.childFragmentManager, DeleteAccountDialogFragment.TAG)
            }
            else -> {
                // Any kind other than 0, 1 or 2, for example 3 or -1, reaches the
                // deactivate-account destination.
                val id3 = R.id.navigateToDeactivateAccountFragment
                val directions3 = ActionOnlyNavDirections(id3)
                fragment.findNavController().navigate(directions3)
            }
        }
    }
}
