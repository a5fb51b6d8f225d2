package ph.com.bellano.doctor.ui.profile.edit

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment
import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun click(id: Int) = driver.screen()!!.requireView().findViewById<View>(id)!!.performClick()

    private fun editScreen() = (driver.current as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf(it) }?.firstOrNull { it is EditProfileInfoFragment }

    @Test
    fun editProfileOpensOnItsInfoStep() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { driver.screen() is ProfileFragment })
        click(R.id.settingsImageView)
        assertTrue(driver.runUntil { driver.screen() is SettingsFragment })
        click(R.id.accountConstraintLayout)
        assertTrue(driver.runUntil { driver.screen() is AccountFragment })
        click(R.id.editAccountConstraintLayout)
        assertTrue(driver.runUntil { driver.current is EditProfileActivity })
        assertTrue(driver.runUntil { editScreen()?.view != null })
    }
}
