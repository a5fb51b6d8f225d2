/*
 * Exercises the My QR screen, opened from My ID by its view-my-QR button. The init block puts
 * Downloads under the external storage root, so files the app saves there can be shared. openMyQr
 * waits until the QR image is drawn and its frame has a width, since both sharing and saving work
 * from that frame. saved() lists the non-empty MyQRCode- files in Downloads, which both tests
 * count and compare.
 */
package ph.com.bellano.doctor.ui.main.profile.myqr

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.profile.myid.MyIdFragment
import profile.tools.MyIdTool

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyQrJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    init {
        // As on a device, the public Downloads folder lies under the external storage root the app's FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
    }

    private fun openMyQr(): MyQrFragment {
        driver.openProfileTool(MyIdTool.MY_ID.titleResId)
        assertTrue(driver.runUntil { driver.screen() is MyIdFragment })
        driver.click(R.id.viewMyQrCodeButton)
        assertTrue(driver.runUntil { driver.screen() is MyQrFragment })
        val myQr = driver.screen() as MyQrFragment
        // The image must have a drawable and the frame a width before either button is pressed.
        assertTrue(driver.runUntil { myQr.requireView().findViewById<ImageView>(R.id.qrImageView)!!.drawable != null && myQr.binding.qrFrameLayout.width > 0 })
        return myQr
    }

    /**
     * Files still empty are left out, so only a written picture counts.
     */
    private fun saved() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!
        .filter { it.name.startsWith("MyQRCode-") && it.length() > 0 }

    @Test
    fun myQrIsShared() {
        val myQr = openMyQr()
        myQr.requireView().findViewById<View>(R.id.shareImageView)!!.performClick()
        val chooser = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // single() requires exactly one saved file, and the shared URI must point to it.
        assertTrue(uri.toString().endsWith(saved().single().name))
    }

    @Test
    fun myQrIsSavedToDownloads() {
        val myQr = openMyQr()
        assertTrue(driver.texts().containsAll(listOf("View my ID", "Download QR code")))
        myQr.requireView().findViewById<View>(R.id.downloadQrCodeButton)!!.performClick()
        // The tap should leave exactly one file and report it in a toast.
        assertEquals(1, saved().size)
        assertEquals("QR Code is Saved to Downloads.", ShadowToast.getTextOfLatestToast())
    }
}
