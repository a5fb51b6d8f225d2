/*
 * Shows the activity's bottom navigation bar only on five top-level destinations and sets it to
 * GONE, freeing its layout space, everywhere else.
 */
package ui.main.hooks

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity

class BottomNavVisibilityListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        activity.viewBinding.bottomNavigationView.visibility = when (destination.id) {
            // Any destination not listed here, including newly added ones, hides the bar.
            R.id.appointmentMainFragment, R.id.scheduleFragment,
            R.id.calendarFragment, R.id.profileFragment,
            R.id.profileLegacyFragment,
            -> View.VISIBLE
            else -> View.GONE
        }
    }
}
