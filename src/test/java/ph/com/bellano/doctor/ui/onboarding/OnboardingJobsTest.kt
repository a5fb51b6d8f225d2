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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aFilledInDraftIsSubmittedForReview() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { driver.view<EditText>(R.id.prcNumberEditText).text.isNotEmpty() }) // filled in from the draft
        driver.onboardingTap(OnboardingAddressFragment::class.java)
        driver.onboardingTap(OnboardingFinancialFragment::class.java)
        // The seeded chat price (300) is under the onboarding minimum.
        driver.view<EditText>(R.id.priceChatEditText).setText("350")
        driver.onboardingTap(OnboardingAgreementFragment::class.java)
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
        driver.openOnboardingDraft()
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.saveDraftButton)!!.performClick()
        assertTrue(driver.dialogTexts().joinToString("\n"), driver.runUntil { "Your draft was saved." in driver.dialogTexts() })
        assertTrue(driver.backend.requests("save-draft").isNotEmpty())
    }
}
