/*
 * Drives the four edit profile steps on the seeded doctor's stored profile and reads the errors
 * the form's dialog lists. step() finds the shown step, and openStep() walks info, specialty,
 * address and financial in that order, stopping at the requested class. errors() taps continue and
 * returns the dialog's text, closing the dialog. Only storedProfilePassesEachStepAndIsSaved lets a
 * save reach the backend, where it checks the stored user JSON.
 */
package ph.com.bellano.doctor.ui.profile.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import stubs.backend.StubBackend
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.profile.edit.address.EditProfileAddressFragment
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyFragment

/** The four edit profile steps on the seeded doctor's stored profile: saving it, and their input checks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileChecksTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * A NavHostFragment is unwrapped to its child fragments, so the navigation step is returned
     * rather than its host. The result is null when the current activity is not a FragmentActivity
     * or holds no fragments.
     */
    private fun step(): Fragment? = (driver.current as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf(it) }?.firstOrNull()

    private fun <T : View> view(id: Int): T = driver.current.findViewById<T>(id)!!

    /** Continue, once the button's guard against double taps has passed. */
    private fun tapContinue() {
        // A condition that never holds makes runUntil use its full 2000, which lets the double-tap
        // guard's window pass before the click.
        driver.runUntil(2000) { false }
        view<View>(R.id.continueButton).performClick()
    }

    private fun next(to: Class<*>) {
        tapContinue()
        // Passes only when the target step is shown and its view exists. The dialog texts are the
        // failure message, so a refused continue reports its errors.
        assertTrue(driver.dialogTexts().toString(), driver.runUntil { to.isInstance(step()) && step()?.view != null })
    }

    /** Continue; the errors the form's dialog lists, the dialog then closed. */
    private fun errors(): String {
        tapContinue()
        assertTrue(driver.runUntil { driver.dialogTexts().isNotEmpty() })
        // Every shown dialog is dismissed after its text is read, so the next errors() call does
        // not find this dialog still open.
        return driver.dialogTexts().joinToString("\n").also { ShadowDialog.getShownDialogs().forEach { it.dismiss() } }
    }

    /**
     * With no target, stops on the info step. Otherwise it continues step by step up to the
     * requested class, checking on the way that the stored profile filled each step: female gender
     * and the contact number on info, "12" on specialty, "300.0" on financial.
     */
    private fun openStep(to: Class<*>? = null) {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.startActivity(EditProfileActivity.createIntent(driver.current))
        assertTrue(driver.runUntil { step() is EditProfileInfoFragment && step()?.view != null })
        // Waiting for the stored gender to be checked makes sure the profile has loaded into the
        // form before any field is read or edited.
        assertTrue(driver.runUntil { view<RadioButton>(R.id.genderFemaleRadioButton).isChecked })
        assertTrue("9171234567" in driver.texts())
        if (to == null) return
        next(EditProfileSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { "12" in driver.texts() })
        if (to == EditProfileSpecialtyFragment::class.java) return
        next(EditProfileAddressFragment::class.java)
        if (to == EditProfileAddressFragment::class.java) return
        next(EditProfileFinancialFragment::class.java)
        assertTrue(driver.runUntil { "300.0" in driver.texts() })
    }

    /** The stored profile fills all four steps; the chat price is raised to the minimum and the profile is saved. */
    @Test
    fun storedProfilePassesEachStepAndIsSaved() {
        openStep(EditProfileFinancialFragment::class.java)
        val errors = errors()
        // The stored profile as loaded is refused on the financial step with the chat price
        // minimum. Splitting on newlines matches that exact line rather than a substring.
        assertTrue(errors, "* Price must be at least PHP 350." in errors.split("\n"))
        view<EditText>(R.id.priceChatEditText).setText("400")
        tapContinue()
        assertTrue(driver.runUntil { driver.current.isFinishing || driver.current is MainActivity })
        val user = driver.backend.userJson(StubBackend.DOCTOR_EMAIL)
        // The saved user keeps the raised chat price and the stored years of experience. The
        // birthdate and licence end date show that the dates came through all four steps; only the
        // end date's date part is checked.
        assertTrue(user, user.contains("\"pricePerChatConsultation\":400.0") && user.contains("\"yearsExperience\":12"))
        assertTrue(user, user.contains("\"birthDate\":\"1985-04-12\"") && user.contains("\"prcLicenseEndDate\":\"2027-04-12T"))
    }

    @Test
    fun emailPhoneAndGenderAreChecked() {
        openStep()
        view<EditText>(R.id.emailAddressEditText).setText("doctor.example.com")
        view<EditText>(R.id.contactNumberEditText).setText("91712")
        // clearCheck leaves no gender chosen, so the gender rule fires alongside the two format
        // errors.
        view<RadioGroup>(R.id.genderRadioGroup).clearCheck()
        val errors = errors()
        assertTrue(errors, listOf("Email address has an invalid format.", "Contact number has an invalid format.", "Gender is required.").all { it in errors })
    }

    /** The licence read from the PRC photo fills the names only when its number has 7 or 8 characters. */
    @Test
    fun licenceReadingNeedsSevenOrEightCharacters() {
        openStep()
        // A small blank PNG in the cache directory serves as the picked photo. The licence number
        // the reading reports is set on the stub backend.
        val photo = File(driver.app.cacheDir, "prc.png")
        photo.outputStream().use { Bitmap.createBitmap(34, 21, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val firstName = view<EditText>(R.id.firstNameEditText)
        val stored = firstName.text.toString()
        fun pick() {
            driver.runUntil(1000) { false }
            view<View>(R.id.prcPhotoTextView).performClick()
            // The tap starts a picker activity. nextStartedActivity takes its intent, and
            // receiveResult answers it with RESULT_OK and the file's URI, as a user's choice
            // would.
            val pick = shadowOf(driver.app).nextStartedActivity
            shadowOf(driver.current).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        // A six-character number is refused: the failure toast is shown and the first name keeps
        // its stored value.
        driver.backend.setLicenceNumber("012345")
        pick()
        assertTrue(driver.runUntil { ShadowToast.getTextOfLatestToast() == driver.app.getString(R.string.onboarding_profile_license_failed) })
        assertTrue(firstName.text.toString() == stored)
        driver.backend.setLicenceNumber("01234567")
        pick()
        // An eight-character number is accepted, so the first name is replaced by the one the
        // reading returns.
        assertTrue(driver.runUntil { firstName.text.toString() == "MARIA" })
    }

    /**
     * Removes chips one at a time until the adapter is empty. Each pass lays the list out at a
     * fixed size so its first child exists, taps that child's close icon, then waits for the count
     * to drop; a tap that removes nothing fails the wait.
     */
    private fun removeChips(id: Int) {
        val list = view<RecyclerView>(id)
        while (list.adapter!!.itemCount > 0) {
            val count = list.adapter!!.itemCount
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            driver.runUntil(500) { false }
            list.getChildAt(0).findViewById<View>(R.id.closeImageView)!!.performClick()
            assertTrue(driver.runUntil { list.adapter!!.itemCount < count })
        }
    }

    @Test
    fun specialtyStepRequiresItsFieldsAndAHospitalUnlessNone() {
        openStep(EditProfileSpecialtyFragment::class.java)
        // Emptying the chip lists and text fields leaves every specialty field blank. Choosing yes
        // for affiliation with no hospital chip brings up the hospital error.
        listOf(R.id.specialtyRecyclerView, R.id.hospitalAffiliationRecyclerView, R.id.languageDialectRecyclerView).forEach { removeChips(it) }
        listOf(R.id.prcNumberEditText, R.id.prcStartDateTextView, R.id.prcEndDateTextView, R.id.yearsOfExperienceTextView)
            .forEach { view<TextView>(it).text = "" }
        view<RadioButton>(R.id.hospitalAffiliationYesRadioButton).performClick()
        val hospital = "Hospital or clinic affiliation is required."
        val errors = errors()
        assertTrue(errors, listOf("Specialty is required.", "PRC number is required.", "PRC license is required.", "PRC license end date is required.",
            hospital, "Language or dialect is required.", "Experience is required.").all { it in errors })
        view<RadioButton>(R.id.hospitalAffiliationNoRadioButton).performClick()
        // With no chosen, the hospital rule is skipped while the other emptied fields still block
        // continue.
        assertFalse(hospital in errors())
    }

    @Test
    fun addressFieldsAreRequired() {
        openStep(EditProfileAddressFragment::class.java)
        listOf(R.id.streetNameEditText, R.id.barangayEditText, R.id.cityEditText, R.id.provinceEditText, R.id.zipCodeEditText)
            .forEach { view<EditText>(it).setText("") }
        val errors = errors()
        assertTrue(errors, listOf("Street name is required.", "Barangay is required.", "City is required.",
            "Province is required.", "ZIP code is required.").all { it in errors })
    }

    @Test
    fun pricesAndPayoutDetailsAreChecked() {
        openStep(EditProfileFinancialFragment::class.java)
        val price = view<EditText>(R.id.priceEditText)
        val chat = view<EditText>(R.id.priceChatEditText)
        price.setText("0"); chat.setText("0")
        // Zero in both prices gives the general price message.
        assertTrue(errors().contains("Please enter your consultation price."))
        price.setText("275"); chat.setText("400")
        // The price field is flagged; the chat price's check then puts its own message on it.
        assertTrue(errors().contains("* Price must be"))
        price.setText("500"); chat.setText("375")
        assertTrue(errors().contains("* Price must be at least PHP 350."))
        chat.setText("400")
        // Option 1 of the finance spinner checks the four bank fields; emptied, each adds exactly
        // one line ending in the required message.
        view<Spinner>(R.id.financeSpinner).setSelection(1)
        listOf(R.id.bankNameEditText, R.id.branchNameEditText, R.id.bankAccountNameEditText, R.id.bankAccountNumberEditText)
            .forEach { view<EditText>(it).setText("") }
        val required = "This field is required."
        assertTrue(errors().split("\n").count { it.endsWith(required) } == 4)
        // Option 2 checks only its single account number field, so only one required line is
        // expected.
        view<Spinner>(R.id.financeSpinner).setSelection(2)
        view<EditText>(R.id.mayaAccountNumberEditText).setText("")
        assertTrue(errors().split("\n").count { it.endsWith(required) } == 1)
    }
}
