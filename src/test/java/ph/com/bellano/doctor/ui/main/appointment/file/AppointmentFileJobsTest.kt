package ph.com.bellano.doctor.ui.main.appointment.file

import android.app.DownloadManager
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appointment.AppointmentTabType
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentDetailFragment
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppointmentFileJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Opens the detail of the first appointment the home's [tab] lists whose row shows [text]. */
    private fun openFrom(tab: AppointmentTabType, text: String) {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.screen() is AppointmentMainFragment })
        fun rows(tab: AppointmentTabType): RecyclerView? = (driver.screen() as? AppointmentMainFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<AppointmentFragment>()?.firstOrNull { it.isResumed && it.adapterLazy.value == tab }?.binding?.appointmentRecyclerView
        assertTrue(driver.runUntil { driver.networkUp(); rows(AppointmentTabType.ALL)?.adapter?.itemCount == 8 })
        driver.current.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab.ordinal)!!.select()
        var row: View? = null
        assertTrue(driver.runUntil {
            row = rows(tab)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { v -> texts(v).any { t -> text in t } } }
            row != null
        })
        row!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is AppointmentDetailFragment })
    }

    private fun texts(view: View): List<String> = if (view is android.widget.TextView) listOf(view.text.toString())
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** Answers the app's last permission request as the person would. */
    private fun answerPermission(granted: Boolean) {
        val request = shadowOf(driver.current).lastRequestedPermission!!
        driver.current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    }

    /** Seeded: the next booked consultation carries the patient's CBC result. */
    @Test
    fun attachedFilesListAndDownloadOne() {
        openFrom(AppointmentTabType.UPCOMING, "Dela Cruz")
        assertTrue(driver.runUntil { "View attached files" in driver.texts() })
        driver.current.findViewById<View>(R.id.attachedFilesButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is AppointmentFileFragment && "cbc-result.pdf" in driver.texts() })
        val rows = driver.current.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.getChildAt(0)!!.performClick()
        driver.runUntil(1000) { false }
        if (shadowOf(driver.current).lastRequestedPermission != null) answerPermission(true)
        val downloads = shadowOf(driver.app.getSystemService(DownloadManager::class.java))
        assertTrue(driver.runUntil { downloads.requestCount > 0 })
    }
}
