/*
 * Handles taps on the settings screen by turning an action code into in-graph navigation, an
 * activity launch, or a logout confirmation dialog. Navigation goes through the fragment's nav
 * controller, so the fragment must be attached and hosted by a navigation host when the tap
 * arrives.
 */
package os

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import k7.SettingsLogoutListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.advanced.RNAdvancedActivity
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment

// action selects which settings entry this click handler serves
class SettingsClickListener(private val fragment: SettingsFragment, private val action: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        // Codes 0, 1 and 3 navigate and code 2 starts an activity. Any other value, including a
        // negative one, falls through to the logout prompt.
        when(action) {
            0 -> {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToAccountFragment))
            }
            1 -> {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToTermsFragment))
            }
            2 -> {
                fragment.startActivity(Intent(fragment.activity, RNAdvancedActivity::class.java))
            }
            3 -> {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToExperimentalFragment))
            }
            else -> { // logout
                // Logout only proceeds through the positive button, whose listener gets the
                // fragment and code 2. The negative button has no listener, so it only closes the
                // dialog.
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.settings_logout_prompt_title)
                    .setMessage(R.string.settings_logout_prompt_message)
                    .setPositiveButton(
                        R.string.settings_logout_prompt_yes,
                        SettingsLogoutListener(
                            fragment,
                            2
                        )
                    )
                    .setNegativeButton(R.string.settings_logout_prompt_no, null)
                    .show()
            }
        }
    }
}
