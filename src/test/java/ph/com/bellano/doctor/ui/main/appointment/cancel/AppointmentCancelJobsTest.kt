/*
 * Cancels a seeded upcoming consultation from its detail screen, then checks both the screen and
 * the stub backend's record. The test opens the detail and taps cancel. It waits until the cancel
 * dialog, held by the detail fragment's child fragment manager, has its binding, then types a
 * reason and confirms.
 */
package ph.com.bellano.doctor.ui.main.appointment.cancel

import android.view.View
import appointment.AppointmentTabType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentDetailFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppointmentCancelJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Seeded: Juan Dela Cruz's consultation in an hour, still cancellable. */
    @Test
    fun cancellingWithAReasonCancelsTheConsultation() {
        driver.openAppointmentDetail(AppointmentTabType.UPCOMING, "Dela Cruz")
        val detail = driver.screen() as AppointmentDetailFragment
        assertTrue(driver.runUntil { driver.current.findViewById<View>(R.id.cancelConsultationButton)?.isShown == true })
        driver.click(R.id.cancelConsultationButton)
        var dialog: CancelConsultationDialogFragment? = null
        // The dialog is looked up again on each poll until it exists and its binding is set,
        // because the reason field can only be filled once the dialog is inflated.
        assertTrue(driver.runUntil {
            dialog = detail.childFragmentManager.findFragmentByTag(CancelConsultationDialogFragment.TAG) as? CancelConsultationDialogFragment
            dialog?.binding != null
        })
        dialog!!.binding!!.reasonEditText.setText("Doctor is unwell")
        dialog!!.binding!!.okButton.performClick()
        // The reason must appear on the screen but no longer inside a dialog, which shows that the
        // dialog closed and the detail was redrawn.
        assertTrue(driver.runUntil { "Doctor is unwell" in driver.texts() && "Doctor is unwell" !in driver.dialogTexts() })
        val json = driver.backend.appointmentJson(detail.appointmentId)
        // The stored JSON is the assertion message, so a failure prints it.
        assertTrue(json, json.contains("Practitioner_cancelled") && json.contains("Doctor is unwell"))
    }
}
