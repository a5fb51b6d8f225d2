/*
 * Signs a new account in through the stub backend, fills the two name fields on onboarding's
 * profile step, taps continue and reads the error dialog. Both tests go through continueWith,
 * which returns every dialog text joined by newlines. The tests look for their messages by
 * substring, so other errors in the same dialog do not fail them.
 */
package ph.com.bellano.doctor.ui.onboarding.info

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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingProfileChecksTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** A new account (profile not filled in) starts on onboarding's profile step; continue checks it. */
    private fun continueWith(firstName: String, middleName: String): String {
        driver.backend.addAccount("new.doctor@example.com", "Secret123!")
        driver.signedIn("new.doctor@example.com").launch()
        assertTrue(driver.runUntil { driver.screen() is OnboardingProfileInfoFragment })
        val view = driver.screen()!!.requireView()
        view.findViewById<EditText>(R.id.firstNameEditText)!!.setText(firstName)
        view.findViewById<EditText>(R.id.middleNameEditText)!!.setText(middleName)
        // A condition that never holds makes runUntil run its whole 1000 budget, so the typed
        // names settle before continue is tapped.
        driver.runUntil(1_000) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil { driver.dialogTexts().isNotEmpty() })
        return driver.dialogTexts().joinToString("\n")
    }

    @Test
    fun namesBirthdateAndGenderAreRequired() {
        val errors = continueWith("", "")
        // Blank names leave every other profile field unset too, so all six required messages must
        // appear in the one dialog.
        assertTrue(errors, listOf("First name is required.", "Last name is required.", "Birthdate is required.",
            "Gender is required.", "Contact number is required.", "A PRC ID photo is required.").all { it in errors })
    }

    @Test
    fun namesMustHaveANamesFormat() {
        val errors = continueWith("J0hn", "D3")
        assertTrue(errors, "First name has an invalid format." in errors && "Middle name has an invalid format." in errors)
    }
}
