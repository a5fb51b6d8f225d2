package ph.com.bellano.doctor.ui.main.settings

import android.content.DialogInterface
import android.view.View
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountFragment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun screen(): Fragment? =
        ((driver.current as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.mainFragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun click(id: Int) = screen()!!.requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun deactivateFromSettingsAccountDeactivatesTheAccount() {
        openSettings()
        click(R.id.accountConstraintLayout)
        assertTrue(driver.runUntil { screen() is AccountFragment })
        click(R.id.deactivateConstraintLayout)
        assertTrue(driver.runUntil { screen() is DeactivateAccountFragment })
        click(R.id.proceedButton)
        assertTrue(driver.runUntil { driver.backend.userJson(StubBackend.DOCTOR_EMAIL).contains("Deactivated") })
        assertTrue(driver.runUntil { driver.current is LandingActivity })
    }

    @Test
    fun deactivatedDoctorReactivatesFromTheStartDialog() {
        driver.backend.setDeactivated(StubBackend.DOCTOR_EMAIL, true)
        driver.signedIn().launch()
        var dialog: ReactivateAccountDialogFragment? = null
        assertTrue(driver.runUntil {
            dialog = (driver.current as? LandingActivity)?.supportFragmentManager?.fragments?.flatMap { it.childFragmentManager.fragments }
                ?.flatMap { it.childFragmentManager.fragments }?.filterIsInstance<ReactivateAccountDialogFragment>()?.firstOrNull { it.view != null }
            dialog != null
        })
        dialog!!.requireView().findViewById<View>(R.id.okButton)!!.performClick()
        assertTrue(driver.runUntil { !driver.backend.userJson(StubBackend.DOCTOR_EMAIL).contains("Deactivated") && dialog!!.view == null })
    }

    private fun openDeleteAccount(): DeleteAccountDialogFragment {
        openSettings()
        click(R.id.accountConstraintLayout)
        assertTrue(driver.runUntil { screen() is AccountFragment })
        click(R.id.deleteConstraintLayout)
        var dialog: DeleteAccountDialogFragment? = null
        assertTrue(driver.runUntil {
            dialog = screen()!!.parentFragmentManager.fragments.filterIsInstance<DeleteAccountDialogFragment>().firstOrNull { it.view != null }
            dialog != null
        })
        return dialog!!
    }

    @Test
    fun deleteAccountWithUpcomingAppointmentsListsAndCancelsThem() {
        val start = Instant.now().plus(3, ChronoUnit.DAYS)
        val id = driver.backend.addAppointment(driver.backend.patientIds().first(), start, "Booked")
        openDeleteAccount().requireView().findViewById<View>(R.id.okButton)!!.performClick()
        val date = SimpleDateFormat("MMMM dd, yyyy").format(Date.from(start))
        assertTrue(driver.runUntil { driver.dialogTexts().any { it.contains(date) } })
        val warning = ShadowDialog.getShownDialogs().first { it is DeleteAccountWarningDialog && it.isShowing }
        warning.findViewById<View>(R.id.proceedButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current is LandingActivity })
        assertTrue(!driver.backend.appointmentJson(id).contains("Booked"))
        assertTrue(driver.backend.userJson(StubBackend.DOCTOR_EMAIL) == null)
    }

    private fun openSettings() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { screen() is ProfileFragment })
        click(R.id.settingsImageView)
        assertTrue(driver.runUntil { screen() is SettingsFragment })
    }

    @Test
    fun logoutAfterConfirmationReturnsToLanding() {
        openSettings()
        click(R.id.logoutConstraintLayout)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(driver.current is MainActivity)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(driver.runUntil { driver.current is LandingActivity })
    }

    @Test
    fun termsOpenFromSettings() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { screen() is ProfileFragment })
        click(R.id.settingsImageView)
        assertTrue(driver.runUntil { screen() is SettingsFragment })
        click(R.id.termsConstraintLayout)
        assertTrue(driver.runUntil { screen() is ph.com.bellano.doctor.ui.main.settings.terms.TermsFragment })
    }
}
