/*
 * Checks that the code the stub backend sends verifies a new account's contact number on
 * onboarding's profile step. The test types a number and taps verify. It then polls until the
 * verify dialog is drawn and the backend has logged a send-verify-number request. Last, it enters
 * the backend's last code, taps continue and waits for the verify link to read "Contact number
 * verified".
 */
package ph.com.bellano.doctor.ui.onboarding.phone

import android.view.View
import android.widget.EditText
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
class OnboardingVerifyPhoneJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun theTextedCodeVerifiesTheContactNumber() {
        driver.backend.addAccount("new.doctor@example.com", "Secret123!")
        driver.signedIn("new.doctor@example.com").launch()
        assertTrue(driver.runUntil { driver.screen() is OnboardingProfileInfoFragment })
        val profile = driver.screen()!!
        profile.requireView().findViewById<EditText>(R.id.contactNumberEditText)!!.setText("9170000001")
        driver.runUntil(1_000) { false }
        profile.requireView().findViewById<View>(R.id.verifyPhoneTextView)!!.performClick()
        var dialog: OnboardingVerifyPhoneDialogFragment? = null
        assertTrue(driver.runUntil {
            // The dialog is looked up again on each poll in the profile's child fragment manager
            // and counts only once its view exists. The send request must also be logged before
            // lastCode is read.
            dialog = profile.childFragmentManager.fragments.filterIsInstance<OnboardingVerifyPhoneDialogFragment>().firstOrNull { it.view != null }
            dialog != null && driver.backend.requests("send-verify-number").isNotEmpty()
        })
        dialog!!.requireView().findViewById<OtpTextView>(R.id.codeTextView)!!.setOTP(driver.backend.lastCode())
        dialog!!.requireView().findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil {
            profile.requireView().findViewById<TextView>(R.id.verifyPhoneTextView)!!.text == "Contact number verified"
        })
    }
}
