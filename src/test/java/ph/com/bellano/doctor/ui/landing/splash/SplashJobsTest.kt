package ph.com.bellano.doctor.ui.landing.splash

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aDeactivatedAccountGetsTheReactivateDialog() {
        driver.backend.setDeactivated(StubBackend.DOCTOR_EMAIL, true)
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains("Your account is deactivated") } })
    }

    @Test
    fun anIncompleteProfileGoesToOnboarding() {
        driver.backend.addAccount("new.doctor@example.com", "Secret123!")
        driver.signedIn("new.doctor@example.com").launch()
        assertTrue(driver.runUntil { driver.current is OnboardingActivity })
    }
}
