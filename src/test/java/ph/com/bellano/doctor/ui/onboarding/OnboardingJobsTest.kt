package ph.com.bellano.doctor.ui.onboarding

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementFragment
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** The seeded doctor's profile as a saved draft: every step is filled in from it. */
    private fun startOnDraft() {
        driver.backend.setDraft(StubBackend.DOCTOR_EMAIL)
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is OnboardingProfileInfoFragment })
    }

    /** Continue (a click waits out the button's debounce); the next step shows. */
    private fun next(step: Class<*>) {
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        val ok = driver.runUntil(20_000) { step.isInstance(driver.screen()) }
        assertTrue(driver.dialogTexts().joinToString("\n") + driver.texts() + driver.screen(), ok)
    }

    @Test
    fun aFilledInDraftIsSubmittedForReview() {
        startOnDraft()
        next(OnboardingSpecialtyFragment::class.java)
        next(OnboardingAddressFragment::class.java)
        next(OnboardingFinancialFragment::class.java)
        // The seeded chat price (300) is under the onboarding minimum.
        driver.view<EditText>(R.id.priceChatEditText).setText("350")
        next(OnboardingAgreementFragment::class.java)
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil { "Your registration was sent for review." in driver.dialogTexts() })
        assertTrue(driver.backend.requests("doctors").isNotEmpty())
        driver.runUntil(1_500) { false }
        val dialog = (driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag(OnboardingSuccessDialogFragment.TAG)!!
        dialog.requireView().findViewById<View>(R.id.okButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current is MainActivity })
    }

    @Test
    fun theDraftIsSaved() {
        startOnDraft()
        driver.runUntil(2_000) { false }
        driver.current.findViewById<View>(R.id.saveDraftButton)!!.performClick()
        assertTrue(driver.dialogTexts().joinToString("\n"), driver.runUntil { "Your draft was saved." in driver.dialogTexts() })
        assertTrue(driver.backend.requests("save-draft").isNotEmpty())
    }
}
