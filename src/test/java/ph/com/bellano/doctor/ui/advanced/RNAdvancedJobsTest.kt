package ph.com.bellano.doctor.ui.advanced

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RNAdvancedJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun click(id: Int) = driver.screen()!!.requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun advancedFromSettingsMountsTheReactNativeScreen() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { driver.screen() is ProfileFragment })
        click(R.id.settingsImageView)
        assertTrue(driver.runUntil { driver.screen() is SettingsFragment })
        click(R.id.advanceConstraintLayout)
        assertTrue(driver.runUntil { driver.current is RNAdvancedActivity })
        assertEquals("bellaNoAdvanced", (driver.current as RNAdvancedActivity).reactDelegate.reactRootView.jsModuleName)
    }
}
