/*
 * Checks the Google sign-in path from the login screen to MainActivity. The Google button starts
 * the sign-in activity, and the test takes that start from Robolectric's record of started
 * activities. It builds a GoogleSignInAccount from JSON holding the backend's Google token and the
 * doctor's e-mail and delivers it as an OK result. The app must then reach MainActivity, with a
 * sign/google request recorded.
 */
package ph.com.bellano.doctor.ui.landing.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginGoogleJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun googleSignInReachesTheMainScreen() {
        driver.openLogin()
        driver.click(R.id.googleTextView)
        // Google's sign-in (Play services, absent here) answers the sign-in intent with the
        // seeded doctor's Google account.
        val signIn = shadowOf(driver.app).nextStartedActivity
        // Matching only the end of the class name identifies the sign-in activity without
        // depending on its package.
        assertTrue(signIn.component!!.className.endsWith("SignInHubActivity"))
        // The tokenId and email come from the backend's constants, so the sign/google request can
        // be matched to the seeded doctor.
        val account = GoogleSignInAccount.zab("""{"id":"g-1","tokenId":"${StubBackend.GOOGLE_TOKEN}","email":"${StubBackend.DOCTOR_EMAIL}","expirationTime":4102444800,"obfuscatedIdentifier":"g-1","grantedScopes":[]}""")
        // The result goes to the current activity, which started the sign-in intent, with the
        // account under the googleSignInAccount extra.
        shadowOf(driver.current).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertTrue(driver.runUntil { driver.current is MainActivity })
        assertTrue(driver.backend.requests("sign/google").isNotEmpty())
    }
}
