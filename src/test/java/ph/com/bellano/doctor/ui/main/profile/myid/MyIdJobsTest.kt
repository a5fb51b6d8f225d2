/*
 * Exercises the My ID screen opened from the profile's tools: sharing the ID as a picture, and
 * scanning a patient's code. The init block moves the external storage root so the Downloads
 * folder where the app saves lies inside it. Sharing is checked by taking the started chooser,
 * reading the stream URI it wraps and matching it to the single MyID- file in Downloads. Scanning
 * picks a scan type, grants the camera, posts a decode result straight into the barcode view's
 * result handler, then follows the consent screen's polling until the backend grants access.
 */
package ph.com.bellano.doctor.ui.main.profile.myid

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.patient.permission.PatientPermissionFragment
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment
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
        // The frame must have a size before sharing, since the picture is taken of it.
        assertTrue(driver.runUntil { myId.requireView().findViewById<View>(R.id.idFrameLayout)!!.width > 0 })
        myId.requireView().findViewById<View>(R.id.shareImageView)!!.performClick()
        val chooser = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Exactly one MyID- file is expected; the shared URI must end with its name, and the file
        // must not be empty.
        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single { it.name.startsWith("MyID-") }
        assertTrue(uri.toString().endsWith(file.name) && file.length() > 0)
    }

    @Test
    fun scanningAPatientsCodeWaitsForTheirConsentThenOpensTheirRecords() {
        val myId = openMyId()
        driver.answerPermission(true) // the home's request, answered before the scanner can ask for the camera
        assertTrue(driver.texts().containsAll(listOf("Scan QR code", "View my QR code")))
        myId.requireView().findViewById<View>(R.id.scanQrCodeButton)!!.performClick()
        var types: ScanTypeDialogFragment? = null
        assertTrue(driver.runUntil {
            // types is assigned inside the condition, so after the wait it holds the dialog that
            // was found with a view.
            types = myId.childFragmentManager.fragments.filterIsInstance<ScanTypeDialogFragment>().firstOrNull { it.view != null }
            types != null
        })
        // The dialog's texts must match this list exactly, in this order.
        assertEquals(listOf("Medical record", "mWellness score", "Appointment"), driver.texts(types!!.requireView()))
        types!!.requireView().findViewById<View>(R.id.medicalRecordButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is QrScannerFragment })
        // This answer is for the scanner's camera request.
        driver.answerPermission(true)

        // The camera has no frames here: the patient's code reaches the scanner as its decoder thread hands it on (then it beeps).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val patientId = driver.backend.patientIds().first()
        val scanner = driver.view<DecoratedBarcodeView>(R.id.barcodeScannerView).barcodeView
        // resultHandler is private to BarcodeView, so it is read by reflection.
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner) as Handler
        // The message carries a QR result whose text is the patient's id, as a successful decode
        // would post it.
        Message.obtain(results, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(patientId, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()

        // The consent screen names the patient and waits, asking the backend each second, until the patient grants.
        assertTrue(driver.runUntil { driver.screen() is PatientPermissionFragment && "Juan Dela Cruz" in driver.texts() })
        // Two or more access requests show the screen keeps asking.
        assertTrue(driver.runUntil { driver.backend.requests("qr_access/request/$patientId").size >= 2 })
        // Still on the consent screen, because the patient has not granted yet.
        assertTrue(driver.screen() is PatientPermissionFragment)
        driver.backend.grantQrAccess(patientId)
        // Once the backend grants access, the record list opens with the patient's full name.
        assertTrue(driver.runUntil { driver.screen() is PatientRecordListFragment && "Juan Santos Dela Cruz" in driver.texts() })
    }
}
