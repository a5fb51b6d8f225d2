/*
 * Drives the leave screens reached from the profile dashboard through AppDriver, whose backend
 * records every request the app sends. openFromProfile opens the dashboard, waits for the leave
 * card, checks its button label and layout, then taps the button given; openCreateLeave builds on
 * it to reach the creation form. The form tests fill fields through the driver, then read what was
 * posted with leavePosts, or confirm nothing was posted when the form refuses. The date test reads
 * the pickers' lower bounds, and the history test switches tabs and follows a row to its detail.
 */
package ph.com.bellano.doctor.ui.main.leave

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment
import ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LeaveJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver, which tearDown
     * closes.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * button is a view id inside the leave card, either the add button or the view-all link.
     */
    private fun openFromProfile(button: Int) {
        driver.openProfile()
        assertTrue(driver.runUntil { driver.view<View>(R.id.itemProfileLeave).isShown })
        // The condition never holds, so this only lets the app run until the limit passes, giving
        // the card's rows time to be laid out before positions are compared.
        driver.runUntil(1000) { false }
        val leave = driver.view<View>(R.id.itemProfileLeave)
        assertEquals("Add leave", leave.findViewById<TextView>(R.id.addLeaveButton)!!.text.toString())
        // The list's rows stand under the button rather than over it, so the button can be tapped.
        assertTrue(leave.findViewById<View>(R.id.leaveRecyclerView)!!.top >= leave.findViewById<View>(R.id.addLeaveButton)!!.bottom)
        leave.findViewById<View>(button)!!.performClick()
    }

    private fun openCreateLeave() {
        openFromProfile(R.id.addLeaveButton)
        assertTrue(driver.runUntil { driver.screen() is CreateLeaveFragment })
        driver.runUntil(1000) { false }
    }

    /**
     * DatePicker.minDate is in epoch milliseconds, so a day is compared as its midnight in the
     * system zone.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Only POSTs whose path ends with leave-request count; single() then demands exactly one, and
     * isEmpty() demands none.
     */
    private fun leavePosts() = driver.backend.requests().filter { it.method == "POST" && it.path.endsWith("leave-request") }

    @Test
    fun createALeaveWithItsFile() {
        openCreateLeave()
        // The body check below expects leaveType sickLeave, so that is the type at position 2 of
        // this spinner.
        driver.view<Spinner>(R.id.leaveTypeSpinner).setSelection(2)
        val start = LocalDate.now().plusDays(10)
        driver.pickDate(R.id.startDateTextView, start)
        driver.pickDate(R.id.endDateTextView, start.plusDays(2))
        driver.view<EditText>(R.id.reasonEditText).setText("Flu")
        // The person picks a PDF in the system's document picker.
        driver.click(R.id.fileUploadTextView)
        // The tap starts a chooser; the same intent is handed back to receiveResult below, so the
        // screen's result handler gets the picked URI.
        val chooser = shadowOf(driver.current).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The document comes from a provider, as the picker hands it; the app's own FileProvider stands in.
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply { authority = "ph.com.bellano.doctor.provider"; grantUriPermissions = true })
        val note = File(driver.app.filesDir, "medical-certificate.pdf").apply { writeText("%PDF-1.4 note") }
        val uri = FileProvider.getUriForFile(driver.app, "ph.com.bellano.doctor.provider", note)
        shadowOf(driver.current).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(uri))
        // The name shown comes from the provider the URI points to.
        assertTrue(driver.runUntil { "medical-certificate.pdf" in driver.texts() })
        driver.click(R.id.submitButton)
        // Coming back to the profile shows the submission went through.
        assertTrue(driver.runUntil { driver.screen() is ProfileFragment })
        val sent = leavePosts().single().body
        // The dates are matched without a closing quote, so the sent value may carry more after
        // the day itself.
        listOf("\"leaveType\":\"sickLeave\"", "\"reason\":\"Flu\"", "\"startDate\":\"$start", "\"endDate\":\"${start.plusDays(2)}",
            "\"originalFilename\":\"medical-certificate.pdf\"").forEach { assertTrue(sent, sent.contains(it)) }
    }

    @Test
    fun createLeaveRefusesAnEmptyForm() {
        openCreateLeave()
        driver.click(R.id.submitButton)
        // All four messages must show at once after a single tap on submit.
        assertTrue(driver.runUntil(5000) {
            driver.texts().containsAll(listOf("Leave type is required.", "Start date is required.", "End date is required.", "Reason is required."))
        })
        assertTrue(leavePosts().isEmpty())
    }

    @Test
    fun createLeaveNeedsAChosenType() {
        openCreateLeave()
        driver.pickDate(R.id.startDateTextView, LocalDate.now())
        driver.view<EditText>(R.id.reasonEditText).setText("Flu")
        driver.click(R.id.submitButton)
        assertTrue(driver.runUntil(5000) { "Leave type is required." in driver.texts() })
        // The end date is not reported missing because picking a start also fills the end, as
        // leaveDatesRunFromToday checks.
        assertTrue("Reason is required." !in driver.texts() && "End date is required." !in driver.texts())
        assertTrue(leavePosts().isEmpty())
    }

    @Test
    fun leaveDatesRunFromToday() {
        openCreateLeave()
        assertEquals(millis(LocalDate.now()), driver.openDatePicker(R.id.startDateTextView).datePicker.minDate)
        // Dismissing keeps this dialog from being taken for the end date's picker.
        ShadowDialog.getLatestDialog().dismiss()
        val start = LocalDate.now().plusDays(5)
        driver.pickDate(R.id.startDateTextView, start)
        // The end date follows a later start, and may not come before it.
        assertEquals(start.format(DateTimeFormatter.ofPattern("dd MMM yyyy")), driver.view<TextView>(R.id.endDateTextView).text.toString())
        // Once the start is five days ahead, the end picker cannot go earlier than that start.
        assertEquals(millis(start), driver.openDatePicker(R.id.endDateTextView).datePicker.minDate)
    }

    @Test
    fun leaveHistoryTabsAndALeavesDetail() {
        openFromProfile(R.id.viewAllTextView)
        assertTrue(driver.runUntil { driver.screen() is LeaveHistoryMainFragment })
        val main = driver.screen() as LeaveHistoryMainFragment
        var type = ""
        // type is read each time page() runs, so setting it before selecting a tab points page()
        // and rows() at that tab's page; pages without a view are skipped.
        fun page() = main.childFragmentManager.fragments.filterIsInstance<LeaveHistoryFragment>().firstOrNull { it.viewModel.type == type && it.view != null }
        fun rows() = page()?.binding?.historyRecyclerView?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        assertTrue(driver.runUntil { rows().any { "Vacation Leave" in driver.texts(it) } })
        type = "pending" // the seeded leave is approved
        // Tab 3 holds the pending page, which must show its placeholder and no rows.
        main.binding.tabLayout.getTabAt(3)!!.select()
        assertTrue(driver.runUntil { page()?.binding?.placeholderTextView?.isShown == true && rows().isEmpty() })
        type = "approved"
        // Tab 1 holds the approved page, where the seeded leave appears.
        main.binding.tabLayout.getTabAt(1)!!.select()
        assertTrue(driver.runUntil { rows().any { "Vacation Leave" in driver.texts(it) } })
        driver.runUntil(1000) { false }
        rows().first().performClick()
        assertTrue(driver.runUntil { driver.screen() is LeaveDetailFragment })
        // The detail shows the leave's type, its status and its reason.
        assertTrue(driver.runUntil { driver.texts().containsAll(listOf("Vacation Leave", "Approved", "Family trip")) })
    }
}
