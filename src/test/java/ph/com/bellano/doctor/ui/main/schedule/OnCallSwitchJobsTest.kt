package ph.com.bellano.doctor.ui.main.schedule

import android.view.View
import android.view.ViewGroup
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnCallSwitchJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun find(view: View): OnCallSwitch? = view as? OnCallSwitch
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** Signed in, from the home to the schedule screen. */
    private fun openSchedule() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.scheduleFragment)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ScheduleFragment })
    }

    /** The switch's worker shows the doctor's status; each toggle sends it to the backend and the worker shows it back. */
    @Test
    fun goingOnCallAndOffCall() {
        openSchedule()
        val switch = find(driver.screen()!!.requireView())!!
        // The worker waits for a network.
        assertTrue("${switch.text} ${switch.isEnabled}", driver.runUntil { driver.networkUp(); switch.isEnabled && switch.text == "Offline" && !switch.isChecked })
        driver.backend.clearRequests()
        switch.performClick()
        assertTrue(driver.runUntil { switch.isEnabled && switch.text == "Online" && switch.isChecked })
        assertTrue(driver.backend.requests().any { it.path.endsWith("doctors/update-status") && it.body.contains("\"online\"") })
        switch.performClick()
        assertTrue(driver.runUntil { switch.isEnabled && switch.text == "Offline" && !switch.isChecked })
        assertTrue(driver.backend.requests().any { it.path.endsWith("doctors/update-status") && it.body.contains("\"offline\"") })
    }

    /** Without a network the switch's work waits queued; the switch keeps that queued work rather than replacing it again and again. */
    @Test
    fun withoutANetworkTheQueuedWorkIsKept() {
        openSchedule()
        val work = WorkManager.getInstance(driver.app)
        fun queued() = work.getWorkInfosForUniqueWork("OnCall").get().filter { it.state == WorkInfo.State.ENQUEUED }.map { it.id }
        assertTrue(driver.runUntil { queued().isNotEmpty() })
        val first = queued()
        driver.runUntil(3_000) { false }
        assertTrue("$first ${queued()}", queued() == first)
    }
}
