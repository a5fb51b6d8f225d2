/*
 * Checks the error texts that the onboarding specialty, address and financial steps show when a
 * field breaks a rule, and that saving a draft applies the PRC number check. Each test opens the
 * seeded doctor's draft and taps through to the step under test. continueWith then overwrites the
 * chosen fields, taps continue and returns every dialog text joined by newlines. The tests only
 * assert that the expected messages are among those texts, and pass the whole text as the failure
 * message.
 */
package ph.com.bellano.doctor.ui.onboarding

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import app.common.api.FeatureFlagPreferences
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressFragment
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment
import stubs.backend.StubBackend

/** The checks of the specialty, address and financial steps, on the seeded doctor's filled-in draft. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingStepChecksTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Each pair is an EditText id and the text to put in it; with no pairs, the step is continued
     * as the draft left it.
     */
    private fun continueWith(vararg fields: Pair<Int, String>): String {
        fields.forEach { (id, text) -> driver.view<EditText>(id).setText(text) }
        // The condition is never true, so this only lets the driver run up to its limit before the
        // tap.
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        // The tap must raise at least one dialog before its texts are collected.
        assertTrue(driver.runUntil { driver.dialogTexts().isNotEmpty() })
        return driver.dialogTexts().joinToString("\n")
    }

    @Test
    fun prcNumberHasAtLeastSevenCharacters() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        // The step fills itself in from the draft once its lists are loaded.
        assertTrue(driver.runUntil { driver.view<EditText>(R.id.prcNumberEditText).text.isNotEmpty() && driver.dialogTexts().isEmpty() })
        // "12345" has five characters, fewer than the seven the step asks for.
        val errors = continueWith(R.id.prcNumberEditText to "12345")
        assertTrue(errors, "PRC number must have at least 7 characters." in errors)
    }

    @Test
    fun prcNumberAndExperienceAreRequired() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { driver.view<EditText>(R.id.prcNumberEditText).text.isNotEmpty() && driver.dialogTexts().isEmpty() })
        // With both fields empty, each gives its own required message.
        val errors = continueWith(R.id.prcNumberEditText to "", R.id.yearsOfExperienceTextView to "")
        assertTrue(errors, "PRC number is required." in errors && "Experience is required." in errors)
    }

    @Test
    fun specialtyChoicesLicenceDatesHospitalDialectAndSignatureAreRequired() {
        // These fields are removed from the stored doctor, so the draft loads with all of them
        // unset.
        driver.backend.dropDoctorFields(StubBackend.DOCTOR_EMAIL, "professionalType", "fieldSpecialties", "prcLicenseStartDate",
            "prcLicenseEndDate", "hospitals", "languange", "signature")
        driver.openOnboardingDraft()
        // With e-signature off, the step asks for an uploaded signature.
        ((driver.screen() as BaseFragment).featureFlagData as FeatureFlagPreferences).preferences.edit().putBoolean("IS_E_SIGNATURE_ENABLED", false).commit()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { driver.view<EditText>(R.id.prcNumberEditText).text.isNotEmpty() && driver.dialogTexts().isEmpty() })
        // Answering yes to hospital affiliation makes the hospital field required.
        driver.click(R.id.hospitalAffiliationYesRadioButton)
        // No fields are changed here; the dropped fields alone must raise the errors.
        val errors = continueWith()
        assertTrue(errors, listOf("Profession type is required.", "Specialty is required.", "PRC license is required.",
            "PRC license end date is required.", "Hospital or clinic affiliation is required.", "Language or dialect is required.",
            "Signature is required.").all { it in errors })
    }

    @Test
    fun addressFieldsAreRequired() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        driver.onboardingTap(OnboardingAddressFragment::class.java)
        // All five address fields are cleared, so each gives its own required message.
        val errors = continueWith(R.id.streetNameEditText to "", R.id.barangayEditText to "", R.id.cityEditText to "",
            R.id.provinceEditText to "", R.id.zipCodeEditText to "")
        assertTrue(errors, listOf("Street name is required.", "Barangay is required.", "City is required.",
            "Province is required.", "ZIP code is required.").all { it in errors })
    }

    @Test
    fun pricesAreMultiplesOf50AndChatAtLeast350() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        driver.onboardingTap(OnboardingAddressFragment::class.java)
        driver.onboardingTap(OnboardingFinancialFragment::class.java)
        // 275 is not a multiple of 50 (275 / 50 = 5.5); 300 is a multiple but under 350; so each
        // price gets its own message.
        val errors = continueWith(R.id.priceEditText to "275", R.id.priceChatEditText to "300")
        assertTrue(errors, "Price must be a multiple of PHP 50 and at least the minimum fee." in errors &&
            "Chat price must be a multiple of PHP 50 and at least PHP 350." in errors)
    }

    @Test
    fun bankFieldsAreRequired() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        driver.onboardingTap(OnboardingAddressFragment::class.java)
        driver.onboardingTap(OnboardingFinancialFragment::class.java)
        // The chat price is set to 350 so its rule adds no error; with both bank fields empty,
        // exactly two lines end with the required text.
        val errors = continueWith(R.id.priceChatEditText to "350", R.id.bankNameEditText to "", R.id.bankAccountNumberEditText to "")
        assertTrue(errors, errors.split("\n").count { it.endsWith("This field is required.") } == 2)
    }

    @Test
    fun savingADraftChecksThePrcNumberAsTyped() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { driver.view<EditText>(R.id.prcNumberEditText).text.isNotEmpty() && driver.dialogTexts().isEmpty() })
        driver.view<EditText>(R.id.prcNumberEditText).setText("12345")
        // The condition is never true, so this only lets the driver run up to its limit before the
        // tap.
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.saveDraftButton)!!.performClick()
        // Saving waits up to a limit of 10_000 for any dialog, and the PRC message must then be
        // among its texts.
        assertTrue(driver.runUntil(10_000) { driver.dialogTexts().isNotEmpty() })
        val errors = driver.dialogTexts().joinToString("\n")
        assertTrue(errors, "PRC number must have at least 7 characters." in errors)
    }
}
