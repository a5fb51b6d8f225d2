/*
 * Checks the first forgot-password step. From the e-mail login form, the forgot-password link
 * opens ForgotPasswordVerifyEmailFragment, and the doctor's e-mail is entered. The test expects a
 * dialog saying the e-mail is verified and a recorded forgot-password-step-1 request.
 */
package ph.com.bellano.doctor.ui.landing.password.verify

import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForgotPasswordVerifyEmailJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun forgotPasswordSendsTheCodeToTheEmail() {
        driver.openLogin(byEmail = true)
        driver.click(R.id.forgotPasswordTextView)
        assertTrue(driver.runUntil { driver.screen() is ForgotPasswordVerifyEmailFragment })
        driver.view<EditText>(R.id.emailEditText).setText(StubBackend.DOCTOR_EMAIL)
        driver.click(R.id.continueButton)
        // The dialog is matched by text, so its wording must contain this phrase.
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains("Your email is verified.") } })
        assertTrue(driver.backend.requests("forgot-password-step-1").isNotEmpty())
    }
}
