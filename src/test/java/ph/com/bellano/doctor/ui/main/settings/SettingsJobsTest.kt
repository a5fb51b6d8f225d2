package ph.com.bellano.doctor.ui.main.settings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountFragment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun screen(): Fragment? =
        ((driver.current as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.mainFragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun click(id: Int) = screen()!!.requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun deactivateFromSettingsAccountDeactivatesTheAccount() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { screen() is ProfileFragment })
        click(R.id.settingsImageView)
        assertTrue(driver.runUntil { screen() is SettingsFragment })
        click(R.id.accountConstraintLayout)
        assertTrue(driver.runUntil { screen() is AccountFragment })
        click(R.id.deactivateConstraintLayout)
        assertTrue(driver.runUntil { screen() is DeactivateAccountFragment })
        click(R.id.proceedButton)
        assertTrue(driver.runUntil { driver.backend.userJson(StubBackend.DOCTOR_EMAIL).contains("Deactivated") })
    }

    @Test
    fun termsOpenFromSettings() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { screen() is ProfileFragment })
        click(R.id.settingsImageView)
        assertTrue(driver.runUntil { screen() is SettingsFragment })
        click(R.id.termsConstraintLayout)
        assertTrue(driver.runUntil { screen() is ph.com.bellano.doctor.ui.main.settings.terms.TermsFragment })
    }
}
