/*
 * Each test starts the app from its launcher through AppDriver and polls with runUntil until the
 * expected screen appears: the login screen when signed out, the main screen when signed in, and
 * the system update screen when the stub backend reports maintenance.
 */
package ph.com.bellano.doctor

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.system.SystemUpdateActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver, and
     * tearDown closes it.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun signedOutStartReachesTheLoginScreen() {
        driver.launch()
        // The test fails if runUntil returns false, meaning the condition never held.
        assertTrue(driver.runUntil { driver.screen() is LoginFragment })
    }

    @Test
    fun signedInStartReachesTheMainScreen() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
    }

    @Test
    fun maintenanceSendsTheStartToTheSystemUpdateScreen() {
        // The backend is switched to maintenance before launch, so the app is in maintenance from
        // its very first start.
        driver.backend.setMaintenance(true)
        driver.launch()
        assertTrue(driver.runUntil { driver.current is SystemUpdateActivity })
    }
}
