/*
 * Checks sign-up by e-mail and the e-mail verify screen that follows. signUp opens the e-mail
 * login form and triggers the clickable span inside the sign-up text. It fills a new address with
 * matching passwords and waits for SignupVerifyEmailFragment. The tests then check the sign/signup
 * request and the shown address, and that the e-mailed code leads to onboarding. They also check
 * that the resend countdown keeps running after the screen's view is rebuilt, and that the
 * toolbar's back arrow returns to the form.
 */
package ph.com.bellano.doctor.ui.landing.signup.signup

import android.text.Spanned
import android.text.style.ClickableSpan
import ph.com.bellano.doctor.ui.landing.signup.verify.SignupVerifyEmailFragment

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
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import `in`.aabhasjindal.otptextview.OtpTextView

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignupJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun signUp() {
        driver.openLogin(byEmail = true)
        // The sign-up link is a ClickableSpan inside this text, so the first span's onClick is
        // called directly instead of clicking the TextView.
        val signUp = driver.view<TextView>(R.id.signUpTextView)
        (signUp.text as Spanned).getSpans(0, signUp.text.length, ClickableSpan::class.java).first().onClick(signUp)
        assertTrue(driver.runUntil { driver.screen() is SignupEmailFragment })
        driver.view<EditText>(R.id.emailEditText).setText("new.doctor@example.com")
        driver.view<EditText>(R.id.passwordEditText).setText("Secret123!")
        driver.view<EditText>(R.id.confirmPasswordEditText).setText("Secret123!")
        driver.click(R.id.continueButton)
        assertTrue(driver.runUntil { driver.screen() is SignupVerifyEmailFragment })
    }

    @Test
    fun signUpSendsTheCodeAndOpensTheEmailVerifyScreen() {
        signUp()
        assertTrue(driver.runUntil { driver.texts().contains("new.doctor@example.com") })
        assertTrue(driver.backend.requests("sign/signup").isNotEmpty())
    }

    @Test
    fun theEmailedCodeLeadsToOnboarding() {
        signUp()
        driver.view<OtpTextView>(R.id.codeTextView).setOTP(driver.backend.lastCode())
        driver.click(R.id.continueButton)
        assertTrue(driver.runUntil { driver.current is OnboardingActivity })
        // The code is checked through otp-verify-email, a different endpoint from the phone flow's
        // sign/verify-otp.
        assertTrue(driver.backend.requests("otp-verify-email").isNotEmpty())
    }

    @Test
    fun theResendCountdownGoesOnWhenTheEmailVerifyScreenIsRebuilt() {
        signUp()
        // Waiting for exactly 55 gives a known reading to compare against after the rebuild.
        assertTrue(driver.runUntil { driver.view<TextView>(R.id.countDownTextView).text.toString() == "55" })
        // The screen's view is destroyed and made again (as on rotation), its view model kept.
        val verify = driver.screen()!!
        // Detaching and then attaching destroys and recreates the fragment's view while the
        // fragment and its view model stay alive; commitNow applies each step at once.
        verify.parentFragmentManager.beginTransaction().detach(verify).commitNow()
        verify.parentFragmentManager.beginTransaction().attach(verify).setPrimaryNavigationFragment(verify).commitNow()
        val shown = mutableListOf<Long>()
        // Collects thirty readings that parse as numbers and skips blank or non-numeric text.
        assertTrue(driver.runUntil { driver.view<TextView>(R.id.countDownTextView).text.toString().toLongOrNull()?.let { shown += it }; shown.size == 30 })
        // Every reading at or below 55 means the countdown went on instead of restarting; a
        // reading above 55 would show a restart. The list is printed if the check fails.
        assertTrue("$shown", shown.all { it <= 55 } && driver.texts().contains("new.doctor@example.com"))
    }

    @Test
    fun theBackArrowOfTheEmailVerifyScreenReturnsToTheSignupForm() {
        signUp()
        // The back arrow is picked by type as the first ImageButton among the toolbar's children.
        val toolbar = driver.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // Ten seconds are allowed for the navigation, and the current screen is printed if it
        // fails.
        assertTrue("${driver.screen()}", driver.runUntil(10_000) { driver.screen() is SignupEmailFragment })
    }
}
