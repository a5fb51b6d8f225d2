/*
 * Checks the screen reached from a password-reset link. openResetLink asks the backend to start a
 * reset for the doctor. It then opens the link with the doctor's user id as token and expects
 * ChangePasswordForgottenFragment. save fills the new and confirm fields and presses continue.
 * Matching passwords must call forgot-password-step-2 and reach MainActivity; mismatched ones must
 * make no request and stay on the screen.
 */
package ph.com.bellano.doctor.ui.landing.password.change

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
class ChangePasswordForgottenJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** The reset link of the e-mail that forgot-password sends. */
    private fun openResetLink() {
        // The reset is requested before the link opens, as when the e-mail is sent first.
        driver.backend.requestPasswordReset(StubBackend.DOCTOR_EMAIL)
        driver.open("https://www.clinic-app.example/reset-password?token=${StubBackend.DOCTOR_USER_ID}")
        assertTrue(driver.runUntil { driver.screen() is ChangePasswordForgottenFragment })
    }

    private fun save(password: String, confirm: String) {
        driver.view<EditText>(R.id.passwordEditText).setText(password)
        driver.view<EditText>(R.id.confirmPasswordEditText).setText(confirm)
        driver.click(R.id.continueButton)
    }

    @Test
    fun aNewPasswordIsSavedAndReachesTheMainScreen() {
        openResetLink()
        save("NewPass123!", "NewPass123!")
        assertTrue(driver.runUntil { driver.current is MainActivity })
        assertTrue(driver.backend.requests("forgot-password-step-2").isNotEmpty())
    }

    @Test
    fun newAndConfirmMustMatch() {
        openResetLink()
        save("NewPass123!", "Other123!")
        // Two idle seconds give any request time to go out before the test checks that none was
        // made.
        driver.runUntil(2_000) { false }
        assertTrue(driver.backend.requests("forgot-password-step-2").isEmpty())
        assertTrue(driver.screen() is ChangePasswordForgottenFragment)
    }
}
