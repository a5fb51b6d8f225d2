/*
 * Runs the settings and account flows of the doctor app end to end against the stub backend. The
 * tests cover deactivating, reactivating from the start dialog, deleting an account that has
 * booked appointments, logging out, asking for a password reset and opening the terms. Each test
 * reaches its screen through the driver's openSettings or openAccount and taps rows by view id. It
 * then waits with runUntil until both the screen and the stub's stored user or request log show
 * the change. openDeleteAccount is used by the delete test and returns the dialog once its view
 * exists.
 */
package ph.com.bellano.doctor.ui.main.settings

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import ph.com.bellano.doctor.ui.landing.password.verify.ForgotPasswordVerifyEmailFragment
import deleteaccount.DeleteAccountWarningDialog
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountDialogFragment
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountDialogFragment
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import ph.com.bellano.doctor.ui.landing.LandingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountFragment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun deactivateFromSettingsAccountDeactivatesTheAccount() {
        driver.openAccount()
        driver.click(R.id.deactivateConstraintLayout)
        assertTrue(driver.runUntil { driver.screen() is DeactivateAccountFragment })
        driver.click(R.id.proceedButton)
        // The stub's stored user JSON shows that the request reached the backend; the move to the
        // landing screen is checked after it.
        assertTrue(driver.runUntil { driver.backend.userJson(StubBackend.DOCTOR_EMAIL).contains("Deactivated") })
        assertTrue(driver.runUntil { driver.current is LandingActivity })
    }

    @Test
    fun deactivatedDoctorReactivatesFromTheStartDialog() {
        // The flag is set on the stub before launch, so the app sees a deactivated doctor from its
        // first load.
        driver.backend.setDeactivated(StubBackend.DOCTOR_EMAIL, true)
        driver.signedIn().launch()
        var dialog: ReactivateAccountDialogFragment? = null
        assertTrue(driver.runUntil {
            // The reactivate dialog sits two child fragment managers below the landing activity's
            // fragments, so the search flattens both levels; a fragment with a null view has not
            // been shown yet or has already been dismissed.
            dialog = (driver.current as? LandingActivity)?.supportFragmentManager?.fragments?.flatMap { it.childFragmentManager.fragments }
                ?.flatMap { it.childFragmentManager.fragments }?.filterIsInstance<ReactivateAccountDialogFragment>()?.firstOrNull { it.view != null }
            dialog != null
        })
        assertTrue(driver.dialogTexts().any { it.contains("Your account is deactivated") })
        dialog!!.requireView().findViewById<View>(R.id.okButton)!!.performClick()
        // Both must hold: the stub no longer marks the user deactivated, and the dialog has
        // closed.
        assertTrue(driver.runUntil { !driver.backend.userJson(StubBackend.DOCTOR_EMAIL).contains("Deactivated") && dialog!!.view == null })
    }

    private fun openDeleteAccount(): DeleteAccountDialogFragment {
        driver.openAccount()
        driver.click(R.id.deleteConstraintLayout)
        var dialog: DeleteAccountDialogFragment? = null
        assertTrue(driver.runUntil {
            // The delete dialog is looked for next to the current screen, in its parent fragment
            // manager, and only once its view exists.
            dialog = driver.screen()!!.parentFragmentManager.fragments.filterIsInstance<DeleteAccountDialogFragment>().firstOrNull { it.view != null }
            dialog != null
        })
        return dialog!!
    }

    @Test
    fun deleteAccountWithUpcomingAppointmentsListsAndCancelsThem() {
        // An appointment three days ahead is still upcoming when the delete dialog looks for
        // appointments.
        val start = Instant.now().plus(3, ChronoUnit.DAYS)
        val id = driver.backend.addAppointment(driver.backend.patientIds().first(), start, "Booked")
        openDeleteAccount().requireView().findViewById<View>(R.id.okButton)!!.performClick()
        // The date uses the same month-name pattern the warning is expected to show, in the
        // default locale and time zone, which ties the listed appointment to the one added above.
        val date = SimpleDateFormat("MMMM dd, yyyy").format(Date.from(start))
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains(date) } })
        // The warning is a plain dialog, so it is found among Robolectric's shown dialogs and not
        // in a fragment manager.
        val warning = ShadowDialog.getShownDialogs().first { it is DeleteAccountWarningDialog && it.isShowing }
        warning.findViewById<View>(R.id.proceedButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current is LandingActivity })
        // After the delete, the appointment is no longer Booked and the stub no longer has the
        // doctor's user.
        assertTrue(!driver.backend.appointmentJson(id).contains("Booked"))
        assertTrue(driver.backend.userJson(StubBackend.DOCTOR_EMAIL) == null)
    }

    @Test
    fun logoutAfterConfirmationReturnsToLanding() {
        driver.openSettings()
        driver.click(R.id.logoutConstraintLayout)
        // The latest dialog is the logout confirmation; until its positive button is tapped, the
        // app stays on MainActivity.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(driver.current is MainActivity)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(driver.runUntil { driver.current is LandingActivity })
    }

    @Test
    fun changePasswordFromAccountSendsTheResetEmail() {
        driver.openAccount()
        // Each row's description stands under its title.
        val rows = listOf(R.id.editAccountTextView to R.id.editAccountHintTextView, R.id.changePasswordTextView to R.id.changePasswordHintTextView)
        // A height above zero shows the title has been laid out, so the top and bottom being
        // compared are real positions.
        assertTrue(driver.runUntil { rows.all { (t, d) -> driver.view<View>(t).height > 0 && driver.view<View>(d).top >= driver.view<View>(t).bottom } })
        driver.click(R.id.changePasswordConstraintLayout)
        assertTrue(driver.runUntil { driver.screen() is ForgotPasswordVerifyEmailFragment })
        driver.view<EditText>(R.id.emailEditText).setText(StubBackend.DOCTOR_EMAIL)
        driver.click(R.id.continueButton)
        // The expected message is read from resources rather than typed out, so the check follows
        // whatever the string says.
        val sent = driver.screen()!!.getString(R.string.forgot_password_verify_success_message)
        assertTrue(driver.runUntil { driver.dialogTexts().contains(sent) })
        // single() also requires that exactly one step-1 request was sent.
        assertTrue(driver.backend.requests("forgot-password-step-1").single().body().contains(StubBackend.DOCTOR_EMAIL))
    }

    @Test
    fun termsOpenFromSettings() {
        driver.openSettings()
        // The rows show their words; the experimental row stays hidden.
        val words = listOf(R.string.settings_account, R.string.settings_terms, R.string.settings_advance, R.string.settings_logout).map { driver.screen()!!.getString(it) }
        // The four row texts must be present while the hidden experimental row's text is absent.
        assertTrue(driver.runUntil { driver.texts().containsAll(words) && driver.screen()!!.getString(R.string.settings_experimental) !in driver.texts() })
        driver.click(R.id.termsConstraintLayout)
        assertTrue(driver.runUntil { driver.screen() is ph.com.bellano.doctor.ui.main.settings.terms.TermsFragment })
    }
}
