/*
 * Checks that launching the app signed in as an account with an incomplete profile leads to
 * OnboardingActivity. The account is added to the backend with only an e-mail and a password. The
 * driver is marked signed in as that account and launched, and the test waits for onboarding.
 */
package ph.com.bellano.doctor.ui.landing.splash

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun anIncompleteProfileGoesToOnboarding() {
        driver.backend.addAccount("new.doctor@example.com", "Secret123!")
        // signedIn returns the driver, so launch starts the app already signed in as that account.
        driver.signedIn("new.doctor@example.com").launch()
        assertTrue(driver.runUntil { driver.current is OnboardingActivity })
    }
}
