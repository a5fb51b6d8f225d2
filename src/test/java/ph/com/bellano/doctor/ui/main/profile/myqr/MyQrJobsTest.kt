package ph.com.bellano.doctor.ui.main.profile.myqr

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.profile.info.tools.ProfileToolAdapter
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
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { driver.screen() is ProfileFragment })
        val profile = driver.screen() as ProfileFragment
        val title = profile.getString(MyIdTool.MY_ID.titleResId)
        val list = profile.requireView().findViewById<RecyclerView>(R.id.toolsRecyclerView)!!
        list.scrollToPosition((list.adapter as ProfileToolAdapter).items.indexOfFirst { it.titleResId == MyIdTool.MY_ID.titleResId })
        assertTrue(driver.runUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.profileToolTextView)?.text == title } })
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.profileToolTextView)?.text == title }.performClick()
        assertTrue(driver.runUntil { driver.screen() is MyIdFragment })
        driver.screen()!!.requireView().findViewById<View>(R.id.viewMyQrCodeButton)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is MyQrFragment })
        val myQr = driver.screen() as MyQrFragment
        assertTrue(driver.runUntil { myQr.requireView().findViewById<ImageView>(R.id.qrImageView)!!.drawable != null && myQr.binding.qrFrameLayout.width > 0 })
        return myQr
    }

    private fun saved() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!
        .filter { it.name.startsWith("MyQRCode-") && it.length() > 0 }

    @Test
    fun myQrIsShared() {
        val myQr = openMyQr()
        myQr.requireView().findViewById<View>(R.id.shareImageView)!!.performClick()
        val chooser = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(uri.toString().endsWith(saved().single().name))
    }

    @Test
    fun myQrIsSavedToDownloads() {
        val myQr = openMyQr()
        myQr.requireView().findViewById<View>(R.id.downloadQrCodeButton)!!.performClick()
        assertEquals(1, saved().size)
        assertEquals("QR Code is Saved to Downloads.", ShadowToast.getTextOfLatestToast())
    }
}
