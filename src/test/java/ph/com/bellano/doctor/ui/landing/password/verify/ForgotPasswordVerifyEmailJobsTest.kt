package ph.com.bellano.doctor.ui.landing.password.verify

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForgotPasswordVerifyEmailJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun <T : View> view(id: Int): T = driver.screen()!!.requireView().findViewById<T>(id)!!

    @Test
    fun forgotPasswordSendsTheCodeToTheEmail() {
        driver.launch()
        assertTrue(driver.runUntil { driver.screen() is LoginFragment })
        view<View>(R.id.emailTextView).performClick()
        assertTrue(driver.runUntil { driver.screen() is LoginEmailFragment })
        view<View>(R.id.forgotPasswordTextView).performClick()
        assertTrue(driver.runUntil { driver.screen() is ForgotPasswordVerifyEmailFragment })
        view<EditText>(R.id.emailEditText).setText(StubBackend.DOCTOR_EMAIL)
        view<View>(R.id.continueButton).performClick()
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains("Your email is verified.") } })
        assertTrue(driver.backend.requests("forgot-password-step-1").isNotEmpty())
    }
}
