/*
 * Takes a seeded doctor's saved onboarding draft through its steps to the agreement and checks
 * submitting, the MoA rule, draft saving and the MoA upload. walkToTheAgreement is the shared
 * path. It opens the draft, taps through the specialty, address and financial steps, and raises
 * the chat price so the financial checks pass. Each test then taps a button and waits for a dialog
 * text or a stub request. PrintingWebView replaces WebView printing in the upload test, so the
 * accepted MoA can be turned into a file.
 */
package ph.com.bellano.doctor.ui.onboarding

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.view.View
import android.webkit.WebView
import java.io.FileOutputStream
import java.time.LocalDate
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.MoaTermsDialogFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementFragment
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** From the saved draft through the filled-in steps to the agreement. */
    private fun walkToTheAgreement() {
        driver.openOnboardingDraft()
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { driver.view<EditText>(R.id.prcNumberEditText).text.isNotEmpty() }) // filled in from the draft
        driver.onboardingTap(OnboardingAddressFragment::class.java)
        driver.onboardingTap(OnboardingFinancialFragment::class.java)
        // The seeded chat price (300) is under the onboarding minimum.
        driver.view<EditText>(R.id.priceChatEditText).setText("350")
        driver.onboardingTap(OnboardingAgreementFragment::class.java)
    }

    @Test
    fun aFilledInDraftIsSubmittedForReview() {
        walkToTheAgreement()
        // The condition is never true, so this only lets the driver run up to its limit before the
        // tap.
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil { "Your registration was sent for review." in driver.dialogTexts() })
        // The submit shows up in the stub's log as a request on the doctors path.
        assertTrue(driver.backend.requests("doctors").isNotEmpty())
        driver.runUntil(1_500) { false }
        // The success dialog is found by its tag on the activity's fragment manager; its OK button
        // leads on to the main screen.
        val dialog = (driver.current as FragmentActivity).supportFragmentManager.findFragmentByTag(OnboardingSuccessDialogFragment.TAG)!!
        dialog.requireView().findViewById<View>(R.id.okButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current is MainActivity })
    }

    @Test
    fun theMoaIsRequiredAndMarketingConsentIsNot() {
        // Dropping moaPath from the stored doctor leaves the MoA not accepted.
        driver.backend.dropDoctorFields(StubBackend.DOCTOR_EMAIL, "moaPath")
        walkToTheAgreement()
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil { driver.dialogTexts().isNotEmpty() })
        // Marketing consent was not given either: only the MoA is asked for.
        val errors = driver.dialogTexts().joinToString("\n").lines().filter { it.startsWith("* ") }
        // Exactly one line is expected: the marketing consent left unset adds no error.
        assertEquals(listOf("* Please accept the memorandum of agreement."), errors)
    }

    @Test
    fun theDraftIsSaved() {
        driver.openOnboardingDraft()
        // Dates are set through the driver's date picker helper on the profile step and on the
        // specialty step before saving.
        driver.pickDate(R.id.birthdateTextView, LocalDate.of(1986, 3, 14))
        driver.onboardingTap(OnboardingSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { driver.view<EditText>(R.id.prcNumberEditText).text.isNotEmpty() }) // filled in from the draft
        driver.pickDate(R.id.prcStartDateTextView, LocalDate.of(2013, 7, 1))
        driver.pickDate(R.id.prcEndDateTextView, LocalDate.of(2028, 7, 1))
        driver.runUntil(1_500) { false }
        driver.current.findViewById<View>(R.id.saveDraftButton)!!.performClick()
        assertTrue(driver.dialogTexts().joinToString("\n"), driver.runUntil { "Your draft was saved." in driver.dialogTexts() })
        assertTrue(driver.backend.requests("save-draft").isNotEmpty())
        // The stub holds the dates as they were picked.
        val stored = driver.backend.userJson(StubBackend.DOCTOR_EMAIL)!!
        // The birth date is stored as a plain date, while both licence dates carry a midnight
        // time; stored is also passed as the failure message.
        assertTrue(stored, listOf("\"birthDate\":\"1986-03-14\"", "\"prcLicenseStartDate\":\"2013-07-01T00:00:00\"",
            "\"prcLicenseEndDate\":\"2028-07-01T00:00:00\"").all { it in stored })
    }

    @Test
    @Config(shadows = [PrintingWebView::class])
    fun theAcceptedMoaIsSavedAsAPdfAndUploaded() {
        walkToTheAgreement()
        driver.runUntil(1_500) { false }
        driver.click(R.id.morButton)
        var moa: MoaTermsDialogFragment? = null
        assertTrue(driver.runUntil {
            moa = driver.screen()!!.childFragmentManager.fragments.filterIsInstance<MoaTermsDialogFragment>().firstOrNull { it.view != null }
            moa != null
        })
        // The checkbox is set directly before continue is tapped.
        moa!!.binding.acceptCheckBox.isChecked = true
        driver.runUntil(1_500) { false }
        moa!!.binding.continueButton.performClick()
        // The upload request together with the dialog closing shows that the PDF was made and
        // sent.
        assertTrue(driver.runUntil { driver.backend.requests("upload").isNotEmpty() && moa!!.view == null })
    }
}

/** Robolectric's WebView lays out no pages; this one prints its page as a device does, into a (one-line) PDF. */
@Implements(WebView::class)
class PrintingWebView : ShadowWebView() {
    /**
     * Replaces WebView's createPrintDocumentAdapter in tests run with this shadow; the adapter
     * reports a finished layout and then writes a fixed minimal PDF.
     */
    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        // onLayout reports the document as changed and sets no page count.
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) =
            callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).build(), true)

        override fun onWrite(pages: Array<out PageRange>?, out: ParcelFileDescriptor, cancel: CancellationSignal?, callback: WriteResultCallback) {
            // The bytes are only a PDF header and end marker, which is enough for the file to
            // begin as a PDF; the page ranges asked for are ignored.
            FileOutputStream(out.fileDescriptor).write("%PDF-1.4\n%%EOF\n".toByteArray())
            // Reporting ALL_PAGES tells the caller that the whole document was written.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        }
    }
}
