/*
 * Routes taps on the appointment main screen using an action code fixed at construction. Action 0
 * takes the argument as a Banner and may open the advanced activity. Every other code takes it as
 * a View and goes through onClick. There it reloads appointment data, navigates to attendance
 * history, opens the advanced activity, or clears a stored flag and reloads modal state. Reloads
 * are launched in the view model's coroutine scope, so they finish after the click handler has
 * returned.
 */
package app.appointment2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.model.Banner
import app.network.auth.UserPreferences
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.advanced.RNAdvancedActivity
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

class AppointmentMainClickListener(private val fragment: AppointmentMainFragment, private val action: Int) :
    (Any) -> Unit {

    override fun invoke(o: Any) {
        when (action) {
            0 -> {
                // A non-Banner argument throws ClassCastException here, since the cast is
                // unchecked.
                val banner = o as Banner
                // Only DEEPLINK banners react. The "name" query parameter must equal
                // "bellaNoAdvance", and a missing parameter or any other name does nothing.
                if (banner.actionType == "DEEPLINK") {
                    val navigator = fragment.appSettingsProvider
                    val url = banner.actionLink
                    val name = Uri.parse(url).getQueryParameter("name")
                    when (name) {
                        "bellaNoAdvance" -> {
                            val intent = Intent(navigator.activity, RNAdvancedActivity::class.java)
                            navigator.activity.startActivity(intent)
                        }
                    }
                }

            }
            else -> {
                // Every non-zero action expects a View; any other argument fails this cast.
                onClick(o as View)
            }
        }
    }

    /**
     * Called directly with action 0, this falls to the else branch and opens the advanced
     * activity.
     */
    fun onClick(v: View) =
        when (action) {
            1 -> {
                val model = fragment.viewModel
                model.viewModelScope.launch {
                    // The launch returns at once, so loading runs after onClick has already
                    // returned.
                    AppointmentInitializer(model).load()
                }
            }
            2 -> {
                fragment.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.navigateToAttendanceHistoryFragment)
                )
            }
            3 -> {
                fragment.startActivity(Intent(fragment.activity, RNAdvancedActivity::class.java))
            }

            // Clears the advance modal flag, then reloads the modal state
            4 -> {
                val model = fragment.viewModel
                // The cast assumes userEncryptedData is a UserPreferences; any other
                // implementation throws ClassCastException.
                val editor = (model.authRepository.userEncryptedData as UserPreferences).prefs.edit()
                editor.putBoolean("BELLANO_ADVANCE_SHOW_MODAL", false)
                // commit writes synchronously, so the flag is stored before the modal state reload
                // below is launched.
                editor.commit()
                model.viewModelScope.launch {
                    AdvanceModalStateLoader(model).load()
                }
            }
            else -> {
                fragment.startActivity(Intent(fragment.activity, RNAdvancedActivity::class.java))
            }
        }
}
