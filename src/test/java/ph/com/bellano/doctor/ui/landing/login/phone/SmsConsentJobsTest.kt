/*
 * Checks that an SMS read through the SMS Retriever consent flow fills the verify screen's code
 * field. The network country is set to ph, so the login screen needs no country pick. The test
 * enters the doctor's number, continues to the verify screen and takes the backend's last code. It
 * broadcasts SMS_RETRIEVED_ACTION with a success status and a consent intent, expects the app to
 * start that intent, and answers it with an SMS text holding the code. The code field must then
 * hold exactly that code before continue leads to MainActivity.
 */
package ph.com.bellano.doctor.ui.landing.login.phone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.main.MainActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SmsConsentJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Looks the view up in the current fragment's layout; the !! makes a missing screen or view
     * fail the test at once.
     */
    private fun <T : View> view(id: Int): T = driver.screen()!!.requireView().findViewById<T>(id)!!

    @Test
    fun theSmsConsentFillsTheCodeDigits() {
        // A phone on a Philippine network: the login screen preselects the country.
        shadowOf(driver.app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("ph")
        // Launching after the network country is set lets the login screen read "ph" when it first
        // shows.
        driver.launch()
        assertTrue(driver.runUntil { driver.screen() is LoginFragment })
        view<EditText>(R.id.mobileNumberEditText).setText(StubBackend.DOCTOR_PHONE)
        driver.runUntil(1_000) { false }
        view<View>(R.id.continueButton).performClick()
        assertTrue(driver.runUntil { driver.screen() is LoginVerifyPhoneFragment })
        val code = driver.backend.lastCode()
        // Play services (holding the sender permission) reports the SMS with its consent prompt;
        // the person allows it, and the prompt hands back the message.
        shadowOf(driver.app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val prompt = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // The extras follow the SMS Retriever format: a Status under EXTRA_STATUS and the consent
        // intent under EXTRA_CONSENT_INTENT.
        driver.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, prompt))
        // Idling the main looper delivers the broadcast and runs its receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(driver.app).nextStartedActivity
        // The app must start the consent intent it was given, matched here by its action.
        assertEquals(prompt.action, started.action)
        shadowOf(driver.current).receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your Bellano verification code is $code."))
        // The field must hold only the code, so the app has to pull the code out of the
        // surrounding message text.
        assertTrue(driver.runUntil { view<OtpTextView>(R.id.codeTextView).otp == code })
        view<View>(R.id.continueButton).performClick()
        assertTrue(driver.runUntil { driver.current is MainActivity })
    }
}
