/*
 * Runs the B2C web sign-in and sign-up screen against the driver's backend. start builds
 * B2CWebActivity with the onboarding type extra and runs it through setup. It also records the
 * activity as driver.current, so runUntil and the view helpers follow it. The sign-in test posts
 * the login form from the test, keeps the redirect instead of following it, and hands the redirect
 * to the screen's WebViewClient, which must end the flow with a result. The sign-up test goes
 * through the terms dialog instead and expects the screen to stay open.
 */
package ph.com.bellano.doctor.ui.adb2c

import android.app.Activity
import android.content.Intent
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver

/** Nothing in the first commit starts B2CWebActivity, so the tests start it as a caller would, for sign-in or sign-up. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class B2CWebJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun start(type: String): B2CWebActivity {
        val intent = Intent(driver.app, B2CWebActivity::class.java).putExtra("EXTRA_ONBOARDING_TYPE", type)
        // setup() takes the activity through create, start and resume, so the WebView has started
        // loading before the test reads it.
        return Robolectric.buildActivity(B2CWebActivity::class.java, intent).setup().get().also { driver.current = it }
    }

    @Test
    fun signingInOnTheB2CPageReturnsTheDoctorAsRegistered() {
        val activity = start("EXTRA_ONBOARDING_TYPE_LOGIN")
        val webView = activity.viewBinding.webView
        assertTrue(driver.runUntil { shadowOf(webView).lastLoadedUrl?.contains("b2c/authorize") == true })
        // The page's form, sent as the WebView would: its redirect hands back the code.
        val login = URL(URL(shadowOf(webView).lastLoadedUrl), "login").openConnection() as HttpURLConnection
        // With redirects turned off, HttpURLConnection keeps the redirect in the Location header
        // instead of following it.
        login.instanceFollowRedirects = false
        login.requestMethod = "POST"
        login.doOutput = true
        login.outputStream.use { it.write("policy_name=B2C_1_Login_Doctors_AND&email=doctor%40example.com&password=Passw0rd%21".toByteArray()) }
        val redirect = login.getHeaderField("Location")
        // shouldOverrideUrlLoading must return true, meaning the client handles the redirect
        // itself; the redirect is also the failure message.
        assertTrue(redirect, webView.webViewClient.shouldOverrideUrlLoading(webView, redirect))
        assertTrue(driver.runUntil { activity.isFinishing })
        // A request to auth/web/token shows that the code was exchanged with the backend.
        assertTrue(driver.backend.requests("auth/web/token").isNotEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("RESULT_IS_REGISTER", false))
    }

    @Test
    fun theTermsCheckboxGatesSignUp() {
        val activity = start("EXTRA_ONBOARDING_TYPE_REGISTER")
        var terms: B2CTermsDialogFragment? = null
        // The terms dialog is found by its tag, and the lookup repeats until the dialog exists and
        // has its view.
        assertTrue(driver.runUntil {
            terms = activity.supportFragmentManager.findFragmentByTag(B2CTermsDialogFragment.TAG) as? B2CTermsDialogFragment
            terms?.view != null
        })
        val signup = terms!!.viewBinding.signupButton
        assertFalse(signup.isEnabled)
        // Checking the agree box is the only step between the disabled and the enabled sign-up
        // button.
        terms!!.viewBinding.agreeCheckBox.isChecked = true
        assertTrue(signup.isEnabled)
        // The condition never holds, so runUntil returns only when its 1_500 limit runs out, and
        // the click below comes after that wait.
        driver.runUntil(1_500) { false }
        signup.performClick()
        // Sign-up goes on to the B2C registration page; the screen stays.
        assertTrue(driver.runUntil { driver.backend.requests("auth/authorize").isNotEmpty() })
        assertFalse(activity.isFinishing)
    }
}
