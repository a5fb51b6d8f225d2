/*
 * Drives the doctor app's weekly schedule screen through the shared test driver and checks how
 * Sunday's time slots are checked, added and saved. openSchedule signs in, switches to the
 * schedule tab and waits until the three seeded slots have loaded. holder, with its wrappers row
 * and addButton, finds Sunday's rows by what the adapter item is, not by a fixed position. pick
 * opens the time picker dialog, sets it and waits for it to close. Each test starts from the empty
 * Sunday row, so row 0 is that row until addButton adds row 1.
 */
package ph.com.bellano.doctor.ui.main.schedule

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment
import ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleContentViewHolder
import ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleFooterViewHolder
import scheduling.ScheduleItemType
import java.time.DayOfWeek

/** The weekly schedule's checks, on Sunday (the first day listed; the seed has no slot on it). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScheduleJobsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver and nothing
     * carries over between tests.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun openSchedule(): ScheduleFragment {
        driver.signedIn().launch()
        // The bottom navigation is on the appointment screen, so the test waits for that screen
        // before tapping the schedule tab.
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.scheduleFragment)!!.performClick()
        // Waiting for the "Update schedule" text as well as the fragment type means the screen's
        // view has been built, not only its class.
        assertTrue(driver.runUntil { driver.screen() is ScheduleFragment && "Update schedule" in driver.texts() })
        // The slots the doctor has are in (the seed has Monday, Wednesday and Friday ones).
        assertTrue(driver.runUntil { (driver.screen() as ScheduleFragment).adapter.getSlots().size == 3 })
        return driver.screen() as ScheduleFragment
    }

    /** Sunday's [n]th row of [type] (from 0), scrolled into view. */
    private fun <T : RecyclerView.ViewHolder> holder(fragment: ScheduleFragment, type: ScheduleItemType, n: Int = 0): T {
        val list = fragment.binding.scheduleRecyclerView
        var found: RecyclerView.ViewHolder? = null
        assertTrue(driver.runUntil {
            // The position is worked out again on each try, because the adapter's items can change
            // while the list loads; [n] must be below the number of matching Sunday rows.
            val position = (0 until fragment.adapter.itemCount)
                .filter { fragment.adapter.getItemAt(it).let { item -> item.viewType == type && item.dayOfWeek == DayOfWeek.SUNDAY } }[n]
            // A RecyclerView only binds holders for rows in view, so the row is scrolled to first;
            // findViewHolderForAdapterPosition gives null until layout has run, which is why this
            // repeats inside runUntil.
            list.scrollToPosition(position)
            found = list.findViewHolderForAdapterPosition(position)
            found != null
        })
        // The cast is unchecked: the caller's T must be the holder class the adapter makes for
        // type, or the failure only shows where the result is used.
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    private fun row(fragment: ScheduleFragment, n: Int) = holder<ScheduleContentViewHolder>(fragment, ScheduleItemType.CONTENT, n).binding

    private fun addButton(fragment: ScheduleFragment) = holder<ScheduleFooterViewHolder>(fragment, ScheduleItemType.FOOTER).binding.addButton

    /** Taps [time] and picks [hour]:[minute] in the picker that opens. */
    private fun pick(fragment: ScheduleFragment, time: View, hour: Int, minute: Int = 0) {
        // The condition is never true, so this only lets the driver run up to its limit of 400
        // before the tap.
        driver.runUntil(400) { false }
        time.performClick()
        var picker: ScheduleTimePickerDialogFragment? = null
        assertTrue(driver.runUntil {
            // The picker is found by its tag among the schedule fragment's children; a non-null
            // _binding shows its view exists, so the number pickers can be set.
            picker = fragment.childFragmentManager.findFragmentByTag(ScheduleTimePickerDialogFragment.TAG) as? ScheduleTimePickerDialogFragment
            picker?._binding != null
        })
        picker!!.binding.hourNumberPicker.value = hour
        // The minute picker counts in half-hour steps, so its value is minute / 30: a minute of 0
        // gives 0 and 30 gives 1.
        picker!!.binding.minuteNumberPicker.value = minute / 30
        picker!!.binding.okayButton.performClick()
        // Waiting for the tag to disappear makes sure this dialog has closed before the next pick
        // opens another one.
        assertTrue(driver.runUntil { fragment.childFragmentManager.findFragmentByTag(ScheduleTimePickerDialogFragment.TAG) == null })
    }

    @Test
    fun overlappingSlotsAreMarkedAndNotSaved() {
        val schedule = openSchedule()
        assertFalse(addButton(schedule).isEnabled) // the empty row has no start yet
        pick(schedule, row(schedule, 0).startTimeTextView, 9)
        pick(schedule, row(schedule, 0).endTimeTextView, 11)
        // Once row 0 runs from 9:00 to 11:00, the add button turns on.
        assertTrue(driver.runUntil { addButton(schedule).isEnabled })
        addButton(schedule).performClick()
        // Row 1 starts at 10:00, inside row 0's 9:00 to 11:00, so each row names the other as its
        // conflict, counting schedules from 1.
        pick(schedule, row(schedule, 1).startTimeTextView, 10)
        assertTrue(driver.runUntil {
            row(schedule, 0).errorMessageTextView.text == "Conflict: Time overlap with Schedule 2" &&
                row(schedule, 1).errorMessageTextView.text == "Conflict: Time overlap with Schedule 1" && row(schedule, 1).errorMessageTextView.isShown
        })
        // The request log is cleared so that the check below sees only what the update tap sends.
        driver.backend.clearRequests()
        driver.click(R.id.updateButton)
        assertTrue(driver.runUntil { "This time overlaps another schedule." in driver.dialogTexts() })
        // The overlap stops the save: no POST reaches the slots path.
        assertTrue(driver.backend.requests().none { it.method == "POST" && it.path.endsWith("doctors/slots") })
    }

    @Test
    fun slotTimesFollowTheRules() {
        val schedule = openSchedule()
        // An end needs a start.
        row(schedule, 0).endTimeTextView.performClick()
        assertTrue(driver.runUntil { "Choose a start time first." in driver.dialogTexts() })
        // A start at 24:00 is refused.
        pick(schedule, row(schedule, 0).startTimeTextView, 24)
        assertTrue(driver.runUntil { "The start time cannot be later." in driver.dialogTexts() })
        // The refused start leaves the field empty.
        assertEquals("", row(schedule, 0).startTimeTextView.text.toString())
        // An end not after the new start becomes start + 30 minutes.
        pick(schedule, row(schedule, 0).startTimeTextView, 9)
        pick(schedule, row(schedule, 0).endTimeTextView, 10)
        pick(schedule, row(schedule, 0).startTimeTextView, 11)
        // Start 9:00 and end 10:00, then the start moves to 11:00; the end is no longer after the
        // start, so it becomes 11:30.
        assertTrue(driver.runUntil { row(schedule, 0).endTimeTextView.text.toString() == "11:30 AM" })
    }

    @Test
    fun addingStopsAtTheEndOfTheDay() {
        val schedule = openSchedule()
        pick(schedule, row(schedule, 0).startTimeTextView, 0)
        // A start alone is enough to turn on adding.
        assertTrue(driver.runUntil { addButton(schedule).isEnabled })
        pick(schedule, row(schedule, 0).endTimeTextView, 24)
        // An end at 24:00 leaves no later time in the day for another slot, so adding turns off.
        assertTrue(driver.runUntil { !addButton(schedule).isEnabled })
        // The slot ending at midnight is saved up to the day's last minute.
        driver.backend.clearRequests()
        driver.click(R.id.updateButton)
        // The body is matched as raw JSON text, so the order day, startTime, endTime has to match
        // as well as the values.
        assertTrue(driver.runUntil { driver.backend.requests("doctors/slots").any { "\"day\":\"Sunday\",\"startTime\":\"00:00\",\"endTime\":\"23:59\"" in it.body } })
    }
}
