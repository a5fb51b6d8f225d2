package ph.com.bellano.doctor.ui.main.appointment.detail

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
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragment
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppointmentDetailJobsTest {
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

    /** Seeded: yesterday's completed consultation of Juan Dela Cruz, with its note. */
    @Test
    fun refusingStorageForADownloadShowsTheError() {
        openFrom(AppointmentTabType.COMPLETED, "Dela Cruz")
        assertTrue(driver.runUntil { driver.current.findViewById<View>(R.id.clinicalNoteDownloadImageView)?.isShown == true })
        driver.current.findViewById<View>(R.id.clinicalNoteDownloadImageView)!!.performClick()
        driver.runUntil(1000) { false }
        answerPermission(false)
        assertTrue(driver.runUntil { "Allow storage access to download files." in driver.dialogTexts() })
    }
}
