/*
 * Opens edit profile from the account screen and drives the verify dialogs on its info step
 * against the stub backend. editScreen() searches the activity's fragments, unwrapping
 * NavHostFragments, for the info step, and openInfoStep() waits until that step is drawn. Each
 * test types a new value and taps verify. It then polls until the dialog is drawn and the send
 * request is logged, and finally checks either the code entry or the resend countdown.
 */
package ph.com.bellano.doctor.ui.profile.edit

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailDialogFragment
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment
import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneDialogFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun editScreen() = (driver.current as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf(it) }?.firstOrNull { it is EditProfileInfoFragment }

    /** From the account screen to edit profile's info step, drawn. */
    private fun openInfoStep(): Fragment {
        driver.openAccount()
        driver.click(R.id.editAccountConstraintLayout)
        assertTrue(driver.runUntil { driver.current is EditProfileActivity })
        assertTrue(driver.runUntil { editScreen()?.view != null })
        return editScreen()!!
    }

    @Test
    fun editProfileOpensOnItsInfoStepWhereANewEmailIsVerified() {
        val info = openInfoStep()
        info.requireView().findViewById<EditText>(R.id.emailAddressEditText)!!.setText("maria.new@example.com")
        driver.runUntil(1_000) { false }
        info.requireView().findViewById<View>(R.id.verifyEmailTextView)!!.performClick()
        var dialog: EditProfileVerifyEmailDialogFragment? = null
        assertTrue(driver.runUntil {
            // The dialog counts only once its view exists, and the send-verify-email request must
            // be logged before lastCode is read.
            dialog = info.childFragmentManager.fragments.filterIsInstance<EditProfileVerifyEmailDialogFragment>().firstOrNull { it.view != null }
            dialog != null && driver.backend.requests("send-verify-email").isNotEmpty()
        })
        dialog!!.requireView().findViewById<OtpTextView>(R.id.codeTextView)!!.setOTP(driver.backend.lastCode())
        dialog!!.requireView().findViewById<View>(R.id.continueButton)!!.performClick()
        // The dialog leaving the fragment manager marks the code as accepted.
        assertTrue(driver.runUntil { !dialog!!.isAdded })
        // The backend now holds the user under the new address, marked as email-verified.
        assertTrue(driver.backend.userJson("maria.new@example.com")!!.contains("\"isEmailVerified\":true"))
    }

    /** After a code is sent to a new number, the resend countdown shows the seconds left. */
    @Test
    fun verifyingANewNumberCountsDownTheSecondsLeftToResend() {
        val info = openInfoStep()
        info.requireView().findViewById<EditText>(R.id.contactNumberEditText)!!.setText("9170001111")
        driver.runUntil(1_000) { false }
        info.requireView().findViewById<View>(R.id.verifyPhoneTextView)!!.performClick()
        var dialog: EditProfileVerifyPhoneDialogFragment? = null
        assertTrue(driver.runUntil {
            dialog = info.childFragmentManager.fragments.filterIsInstance<EditProfileVerifyPhoneDialogFragment>().firstOrNull { it.view != null }
            dialog != null && driver.backend.requests("send-verify-number").isNotEmpty()
        })
        val countDown = dialog!!.requireView().findViewById<TextView>(R.id.countDownTextView)!!
        val label = driver.app.getString(R.string.had_not_recieved_the_code_yet)
        assertTrue(driver.runUntil { countDown.text.startsWith(label) })
        // The countdown reads the label followed by the seconds, so removing the label and
        // trimming leaves a bare number for toInt.
        val seconds = countDown.text.removePrefix(label).trim().toString().toInt()
        // Any value from 1 to 60 is accepted, since the exact second depends on how long the
        // polling ran.
        assertTrue(countDown.text.toString(), seconds in 1..60)
    }
}
