/*
 * Checks that the profile's tax section leads to a list of the seeded tax files and that tapping
 * one queues a download. The test opens the profile and follows the section's view-all link. It
 * picks a row by its file name and grants the permission if the app asks for one. Finally it reads
 * the request handed to Robolectric's shadowed DownloadManager.
 */
package ph.com.bellano.doctor.ui.main.tax

import android.app.DownloadManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaxJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Seeded: two BIR 2307 files. */
    @Test
    fun taxFilesListedAndOneDownloaded() {
        driver.openProfile()
        assertTrue(driver.runUntil { driver.view<View>(R.id.itemProfileTax).isShown })
        // The condition is never true, so this only lets the driver run up to its limit before the
        // tap.
        driver.runUntil(1000) { false }
        driver.view<View>(R.id.itemProfileTax).findViewById<View>(R.id.viewAllTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is TaxListFragment })
        val list = driver.view<RecyclerView>(R.id.recyclerView)
        assertTrue(driver.runUntil { list.childCount == 2 && "bir-2307-q1.pdf" in driver.texts() })
        driver.runUntil(1000) { false }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "bir-2307-q1.pdf" in driver.texts(it) }.performClick()
        // A permission answer is given only when the app has requested one.
        if (shadowOf(driver.current).lastRequestedPermission != null) driver.answerPermission(true)
        val downloads = shadowOf(driver.app.getSystemService(DownloadManager::class.java))
        assertTrue(driver.runUntil { downloads.requestCount == 1 })
        // The request's URI must carry the file's path as its path parameter, and its description
        // must name the file.
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("path=doctors/doc-0001/bir-2307-q1.pdf"))
        assertEquals("Downloading bir-2307-q1.pdf", shadowOf(downloads.getRequest(0)).description)
    }
}
