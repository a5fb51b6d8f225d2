package ph.com.bellano.doctor.ui.profile.edit

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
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
import ph.com.bellano.doctor.ui.profile.edit.address.EditProfileAddressFragment
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyFragment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileStepsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun step(): Fragment? = (driver.current as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf(it) }?.firstOrNull()

    /** Continue, once the button's guard against double taps has passed. */
    private fun next(to: Class<*>) {
        driver.runUntil(2000) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.dialogTexts().toString(), driver.runUntil { to.isInstance(step()) && step()?.view != null })
    }

    /** The stored profile fills all four steps; the chat price is raised to the minimum and the profile is saved. */
    @Test
    fun storedProfilePassesEachStepAndIsSaved() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.startActivity(EditProfileActivity.createIntent(driver.current))
        assertTrue(driver.runUntil { step() is EditProfileInfoFragment && step()?.view != null })
        assertTrue(driver.runUntil { driver.current.findViewById<RadioButton>(R.id.genderFemaleRadioButton)!!.isChecked })
        assertTrue("9171234567" in driver.texts())
        next(EditProfileSpecialtyFragment::class.java)
        assertTrue(driver.runUntil { "12" in driver.texts() })
        next(EditProfileAddressFragment::class.java)
        next(EditProfileFinancialFragment::class.java)
        assertTrue(driver.runUntil { "300.0" in driver.texts() })

        driver.runUntil(2000) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil { "* Price must be at least PHP 350." in driver.dialogTexts() })
        driver.current.findViewById<EditText>(R.id.priceChatEditText)!!.setText("400")
        driver.runUntil(2000) { false }
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current.isFinishing || driver.current is MainActivity })
        val user = driver.backend.userJson(StubBackend.DOCTOR_EMAIL)
        assertTrue(user, user.contains("\"pricePerChatConsultation\":400.0") && user.contains("\"yearsExperience\":12"))
    }
}
