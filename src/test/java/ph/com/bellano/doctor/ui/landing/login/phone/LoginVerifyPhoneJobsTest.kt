/*
 * Checks the screen where an SMS code is entered after a mobile-number log-in. openVerify picks
 * the Philippines, enters a number, waits a second and continues. It then asserts that the verify
 * screen shows and that sign/mobile-number was called. The tests enter the backend's last code or
 * a wrong one, let the resend countdown expire, and press resend to restart it. A further test
 * checks that an unknown number's code leads to onboarding rather than MainActivity.
 */
package ph.com.bellano.doctor.ui.landing.login.phone

import `in`.aabhasjindal.otptextview.OtpTextView

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginVerifyPhoneJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Logs in by mobile number: the code is sent and the verify screen opens. */
    private fun openVerify(number: String = StubBackend.DOCTOR_PHONE) {
        driver.openLogin()
        driver.pickCountry("Philippines")
        driver.view<EditText>(R.id.mobileNumberEditText).setText(number)
        driver.runUntil(1_000) { false }
        driver.click(R.id.continueButton)
        assertTrue(driver.runUntil { driver.screen() is LoginVerifyPhoneFragment })
        // This confirms that the code was requested before any test reads lastCode.
        assertTrue(driver.backend.requests("sign/mobile-number").isNotEmpty())
    }

    @Test
    fun theRightCodeReachesTheMainScreen() {
        openVerify()
        // lastCode is the code the backend issued for the sign/mobile-number request just made.
        driver.view<OtpTextView>(R.id.codeTextView).setOTP(driver.backend.lastCode())
        driver.click(R.id.continueButton)
        assertTrue(driver.runUntil { driver.current is MainActivity })
        assertTrue(driver.backend.requests("sign/verify-otp").isNotEmpty())
    }

    @Test
    fun aWrongCodeStaysOnTheVerifyScreen() {
        openVerify()
        driver.view<OtpTextView>(R.id.codeTextView).setOTP("000000")
        driver.click(R.id.continueButton)
        // The wait is first for the verify request, then two more seconds, so the app has handled
        // the backend's answer before the screen is checked.
        assertTrue(driver.runUntil { driver.backend.requests("sign/verify-otp").isNotEmpty() })
        driver.runUntil(2_000) { false }
        assertTrue(driver.current !is MainActivity && driver.screen() is LoginVerifyPhoneFragment)
    }

    @Test
    fun theCountdownEndsAndResendSendsANewCode() {
        openVerify()
        // A value above 50 shows a countdown that has just started; toLong fails the test if the
        // text is not a plain number.
        assertTrue(driver.runUntil { driver.view<TextView>(R.id.countDownTextView).run { isShown && text.toString().toLong() > 50 } })
        assertTrue(!driver.view<View>(R.id.resendCodeTextView).isEnabled)
        // Up to sixty seconds are allowed for the countdown to run out and enable resend.
        assertTrue(driver.runUntil(60_000) { driver.view<View>(R.id.resendCodeTextView).isEnabled })
        driver.click(R.id.resendCodeTextView)
        // A size of 2 counts the first send made in openVerify plus this resend.
        assertTrue(driver.runUntil { driver.backend.requests("sign/mobile-number").size == 2 })
        // After a resend the button is disabled again and a new countdown shows.
        assertTrue(driver.runUntil { !driver.view<View>(R.id.resendCodeTextView).isEnabled && driver.view<TextView>(R.id.countDownTextView).isShown })
    }

    @Test
    fun aNewNumbersCodeGoesToOnboarding() {
        // This number has no account in the backend, so verifying it leads to onboarding.
        openVerify("9181112222")
        driver.view<OtpTextView>(R.id.codeTextView).setOTP(driver.backend.lastCode())
        driver.click(R.id.continueButton)
        assertTrue(driver.runUntil { driver.current is OnboardingActivity })
    }
}
