package ph.com.bellano.doctor.ui.main.settings.experimental

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.widget.InputSwitch
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExperimentalJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun screen(): Fragment? = driver.screen()

    private fun click(id: Int) = screen()!!.requireView().findViewById<View>(id)!!.performClick()

    /** The Experimental row is hidden by the given "prod" check; its click listener is set all the same. */
    @Test
    fun switchesRestoreDefaultsAndRestoreFromRemote() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { screen() is ProfileFragment })
        click(R.id.settingsImageView)
        assertTrue(driver.runUntil { screen() is SettingsFragment })
        click(R.id.experimentalConstraintLayout)
        assertTrue(driver.runUntil { screen() is ExperimentalFragment })
        val experimental = screen() as ExperimentalFragment
        val prefs = experimental.featureFlagDataManager.preferences
        val myId = experimental.requireView().findViewById<InputSwitch>(R.id.myIdVisibilitySwitch)!!
        val was = myId.isChecked

        myId.performClick()
        assertTrue(prefs.getBoolean("IS_PROFILE_MY_ID_ENABLED", was) != was)
        click(R.id.restoreDefaultButton)
        assertTrue(driver.runUntil { driver.dialogTexts().contains("Configuration Restored") })
        assertTrue(prefs.getBoolean("IS_PROFILE_MY_ID_ENABLED", !was) == was && myId.isChecked == was)

        myId.performClick()
        assertFalse(myId.isChecked == was)
        click(R.id.restoreRemoteDefaultButton)
        assertTrue(driver.runUntil { driver.dialogTexts().contains("Remote Configuration Restored") })
        assertTrue(myId.isChecked == was)
    }
}
