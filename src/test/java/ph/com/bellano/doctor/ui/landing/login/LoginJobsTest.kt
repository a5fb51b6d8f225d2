/*
 * Checks the login screen's e-mail and mobile-number paths. logInWithEmail fills the e-mail form
 * with the doctor's address and a given password and presses continue. A correct password must
 * reach MainActivity, and a wrong one must show the backend's error text in a dialog. The two
 * mobile-number tests check refusals made before any request is sent: a number of the wrong
 * length, or one with no country picked, must each raise a dialog without calling
 * sign/mobile-number.
 */
package ph.com.bellano.doctor.ui.landing.login

import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun logInWithEmail(password: String) {
        driver.view<EditText>(R.id.emailEditText).setText(StubBackend.DOCTOR_EMAIL)
        driver.view<EditText>(R.id.passwordEditText).setText(password)
        driver.click(R.id.continueButton)
    }

    @Test
    fun emailAndPasswordLogInReachesTheMainScreen() {
        driver.openLogin(byEmail = true)
        logInWithEmail(StubBackend.DOCTOR_PASSWORD)
        assertTrue(driver.runUntil { driver.current is MainActivity })
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessage() {
        driver.openLogin(byEmail = true)
        logInWithEmail("Wrong-pass1")
        // The dialog text must contain the backend's own message, so the app has to show the error
        // as the backend sends it.
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains("Invalid email or password.") } })
        assertTrue(driver.current !is MainActivity)
    }

    @Test
    fun aNumberOfTheWrongLengthIsRefused() {
        driver.openLogin()
        driver.pickCountry("Philippines")
        // "917123" has six digits, four short of the ten that the dialog below asks for.
        driver.view<EditText>(R.id.mobileNumberEditText).setText("917123")
        // Runs one second with a condition that never holds, letting the entered number settle
        // before continue is pressed.
        driver.runUntil(1_000) { false }
        driver.click(R.id.continueButton)
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains("should be 10 digit long") } })
        // An empty request log shows that the refusal happened on the device, before the backend
        // was called.
        assertTrue(driver.backend.requests("sign/mobile-number").isEmpty())
    }

    @Test
    fun aNumberWithoutACountryIsRefused() {
        driver.openLogin()
        driver.view<EditText>(R.id.mobileNumberEditText).setText(StubBackend.DOCTOR_PHONE)
        driver.runUntil(1_000) { false }
        driver.click(R.id.continueButton)
        // No country is picked in this test, so even the doctor's own number must be refused.
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains("Please select your country") } })
        assertTrue(driver.backend.requests("sign/mobile-number").isEmpty())
    }
}
