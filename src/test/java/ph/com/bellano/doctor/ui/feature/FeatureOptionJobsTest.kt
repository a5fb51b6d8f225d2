/*
 * Checks the feature-option screen shown after an e-mail log-in, and where each of its two choices
 * leads. openFeatureOption launches the app, moves from the login screen to the e-mail form and
 * logs in with the doctor's credentials. It then returns the FeatureOptionActivity that follows.
 * Each test taps one choice: basic must lead to MainActivity and advanced to RNAdvancedActivity.
 */
package ph.com.bellano.doctor.ui.feature

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.advanced.RNAdvancedActivity
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.main.MainActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeatureOptionJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Logs in by e-mail; the first main screen after a log-in offers the feature options. */
    private fun openFeatureOption(): FeatureOptionActivity {
        // Every test starts from a fresh launch, so it reaches the options through the full log-in
        // path.
        driver.launch()
        assertTrue(driver.runUntil { driver.screen() is LoginFragment })
        driver.screen()!!.requireView().findViewById<View>(R.id.emailTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is LoginEmailFragment })
        // The root view is taken only after the e-mail screen is current; taking it earlier would
        // search the login screen, which has no such fields.
        val view = driver.screen()!!.requireView()
        view.findViewById<EditText>(R.id.emailEditText)!!.setText(StubBackend.DOCTOR_EMAIL)
        view.findViewById<EditText>(R.id.passwordEditText)!!.setText(StubBackend.DOCTOR_PASSWORD)
        view.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current is FeatureOptionActivity })
        // The cast cannot fail here, because the wait above returned true only with this activity
        // current.
        return driver.current as FeatureOptionActivity
    }

    @Test
    fun basicGoesBackToTheMainScreen() {
        openFeatureOption().findViewById<View>(R.id.basicTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.current is MainActivity })
    }

    @Test
    fun advancedOpensTheAdvancedApp() {
        openFeatureOption().findViewById<View>(R.id.advanceTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.current is RNAdvancedActivity })
    }
}
