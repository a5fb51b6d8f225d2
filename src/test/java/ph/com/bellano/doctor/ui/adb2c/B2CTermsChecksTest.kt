package ph.com.bellano.doctor.ui.adb2c

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver

/** Nothing in the app starts B2CWebActivity yet, so the test starts it as a caller would, for sign-up. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class B2CTermsChecksTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun theTermsCheckboxGatesSignUp() {
        val intent = Intent(driver.app, B2CWebActivity::class.java).putExtra("EXTRA_ONBOARDING_TYPE", "EXTRA_ONBOARDING_TYPE_REGISTER")
        val activity = Robolectric.buildActivity(B2CWebActivity::class.java, intent).setup().get()
        driver.current = activity
        var terms: B2CTermsDialogFragment? = null
        assertTrue(driver.runUntil {
            terms = activity.supportFragmentManager.findFragmentByTag(B2CTermsDialogFragment.TAG) as? B2CTermsDialogFragment
            terms?.view != null
        })
        val signup = terms!!.viewBinding.signupButton
        assertFalse(signup.isEnabled)
        terms!!.viewBinding.agreeCheckBox.isChecked = true
        assertTrue(signup.isEnabled)
        driver.runUntil(1_500) { false }
        signup.performClick()
        // Sign-up goes on to the B2C registration page; the screen stays.
        assertTrue(driver.runUntil { driver.backend.requests("auth/authorize").isNotEmpty() })
        assertFalse(activity.isFinishing)
    }
}
