package ph.com.bellano.doctor.ui.profile.edit

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun editScreen() = (driver.current as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf(it) }?.firstOrNull { it is EditProfileInfoFragment }

    @Test
    fun editProfileOpensOnItsInfoStep() {
        driver.openAccount()
        driver.click(R.id.editAccountConstraintLayout)
        assertTrue(driver.runUntil { driver.current is EditProfileActivity })
        assertTrue(driver.runUntil { editScreen()?.view != null })
    }
}
