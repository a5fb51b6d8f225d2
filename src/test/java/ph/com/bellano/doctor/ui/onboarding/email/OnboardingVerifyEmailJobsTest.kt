/*
 * Checks that a newly added account's email can be verified with the code the stub sends. The test
 * taps the verify link and waits for both the dialog and the send request. It then types the
 * stub's last code into the OTP field and waits for the link's text to read "Email verified".
 */
package ph.com.bellano.doctor.ui.onboarding.email

import android.view.View
import android.widget.TextView
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingVerifyEmailJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun theEmailedCodeVerifiesTheEmail() {
        // A new account is added to the stub so that the sign-in below uses it and not the seeded
        // doctor.
        driver.backend.addAccount("new.doctor@example.com", "Secret123!")
        driver.signedIn("new.doctor@example.com").launch()
        assertTrue(driver.runUntil { driver.screen() is OnboardingProfileInfoFragment })
        val profile = driver.screen()!!
        driver.runUntil(1_000) { false }
        profile.requireView().findViewById<View>(R.id.verifyEmailTextView)!!.performClick()
        var dialog: OnboardingVerifyEmailDialogFragment? = null
        assertTrue(driver.runUntil {
            dialog = profile.childFragmentManager.fragments.filterIsInstance<OnboardingVerifyEmailDialogFragment>().firstOrNull { it.view != null }
            // Waiting for the send request as well makes sure the stub has issued a code before
            // lastCode is read.
            dialog != null && driver.backend.requests("send-verify-email").isNotEmpty()
        })
        // The OTP view is filled with setOTP rather than typed key by key.
        dialog!!.requireView().findViewById<OtpTextView>(R.id.codeTextView)!!.setOTP(driver.backend.lastCode())
        dialog!!.requireView().findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil {
            profile.requireView().findViewById<TextView>(R.id.verifyEmailTextView)!!.text == "Email verified"
        })
    }
}
