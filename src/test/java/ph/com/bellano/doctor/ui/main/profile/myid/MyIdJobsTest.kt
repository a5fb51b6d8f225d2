package ph.com.bellano.doctor.ui.main.profile.myid

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.profile.scanner.QrScannerFragment
import profile.tools.MyIdTool

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyIdJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    init {
        // As on a device, the public Downloads folder lies under the external storage root the app's FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
    }

    private fun openMyId(): MyIdFragment {
        driver.openProfileTool(MyIdTool.MY_ID.titleResId)
        assertTrue(driver.runUntil { driver.screen() is MyIdFragment })
        return driver.screen() as MyIdFragment
    }

    @Test
    fun myIdIsSharedAsAPicture() {
        val myId = openMyId()
        assertTrue(driver.runUntil { myId.requireView().findViewById<View>(R.id.idFrameLayout)!!.width > 0 })
        myId.requireView().findViewById<View>(R.id.shareImageView)!!.performClick()
        val chooser = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single { it.name.startsWith("MyID-") }
        assertTrue(uri.toString().endsWith(file.name) && file.length() > 0)
    }

    @Test
    fun scanAPatientChoosesTheScanTypeThenOpensTheScanner() {
        val myId = openMyId()
        myId.requireView().findViewById<View>(R.id.scanQrCodeButton)!!.performClick()
        var types: ScanTypeDialogFragment? = null
        assertTrue(driver.runUntil {
            types = myId.childFragmentManager.fragments.filterIsInstance<ScanTypeDialogFragment>().firstOrNull { it.view != null }
            types != null
        })
        types!!.requireView().findViewById<View>(R.id.medicalRecordButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is QrScannerFragment })
    }
}
