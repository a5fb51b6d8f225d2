/*
 * Tests the e-signature dialog that opens from the specialty step of Edit profile, in both its
 * drawing tab and its picture tab. openPad goes through the real screens: it opens the Edit
 * profile tool, waits for the doctor's data, fills what the info step requires and continues. It
 * then taps the e-signature row and finds the dialog among the specialty fragment's child
 * fragments. Tests draw with made-up touch events or return a picture as the picker's result.
 * Uploads are checked through doctors/upload requests whose body names the file.
 */
package ph.com.bellano.doctor.ui.common.signature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyFragment
import profile.tools.EditProfileTool

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignaturePadJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Profile > Edit profile > Continue > the specialty step's e-signature row. */
    private fun openPad(): SignaturePadDialogFragment {
        driver.openProfileTool(EditProfileTool.EDIT_PROFILE.titleResId)
        assertTrue(driver.runUntil { driver.current is EditProfileActivity })
        // Waits until the first name has been filled in from the profile before the test touches
        // the form.
        assertTrue(driver.runUntil { driver.current.findViewById<TextView>(R.id.firstNameEditText)?.text?.isNotBlank() == true })
        // What the info step asks of this doctor before it goes on.
        driver.current.findViewById<android.widget.RadioButton>(R.id.genderFemaleRadioButton)!!.isChecked = true
        driver.current.findViewById<TextView>(R.id.contactNumberEditText)!!.text = "9171234567"
        driver.current.findViewById<View>(R.id.continueButton)!!.performClick()
        // The failure message shows any dialog text and the contact prefix and number, to explain
        // why the info step did not move on.
        assertTrue("${driver.dialogTexts()} ${driver.current.findViewById<TextView>(R.id.contactNumberPrefixTextView)?.text}|${driver.current.findViewById<TextView>(R.id.contactNumberEditText)?.text}", driver.runUntil { driver.screen() is EditProfileSpecialtyFragment })
        val specialty = driver.screen() as EditProfileSpecialtyFragment
        specialty.binding.uploadESignatureLinearLayout.performClick()
        // Waits until the dialog exists and has a non-null binding, so that the tests can reach
        // its views.
        assertTrue(driver.runUntil { specialty.childFragmentManager.fragments.any { it is SignaturePadDialogFragment && it.binding != null } })
        return specialty.childFragmentManager.fragments.first { it is SignaturePadDialogFragment } as SignaturePadDialogFragment
    }

    /**
     * Draws one stroke: a down at (10,10), then ten moves 20 ms apart, each 15 right and 8 down,
     * so the last is at (160,90) at t+200, then an up there at t+240.
     */
    private fun draw(pad: SignaturePad) {
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10f + i * 15, 10f + i * 8, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 160f, 90f, 0))
    }

    @Test
    fun aDrawnSignatureIsUploaded() {
        val pad = openPad()
        draw(pad.binding!!.signaturePad)
        // One drawn stroke is enough to enable Proceed.
        assertTrue(pad.binding!!.proceedButton.isEnabled)
        pad.binding!!.proceedButton.performClick()
        assertTrue(driver.runUntil { driver.backend.requests("doctors/upload").any { it.body().contains("signature.png") } })
    }

    @Test
    fun proceedingNeedsASignature() {
        val pad = openPad()
        assertFalse(pad.binding!!.proceedButton.isEnabled)
        draw(pad.binding!!.signaturePad)
        // Clear must disable Proceed again after a drawing.
        pad.binding!!.clearButton.performClick()
        assertFalse(pad.binding!!.proceedButton.isEnabled)
    }

    @Test
    fun anUploadedPictureIsCroppedThenUploaded() {
        val pad = openPad()
        // Tab index 1 switches the dialog to picking a picture instead of drawing.
        pad.binding!!.tabLayout.getTabAt(1)!!.select()
        assertTrue(pad.binding!!.selectSignatureButton.isShown)
        pad.binding!!.selectSignatureButton.performClick()
        // Robolectric records started activities instead of running them, so nextStartedActivity
        // gives the picker's intent with its crop extras.
        val pick = shadowOf(driver.app).nextStartedActivity
        // The crop ratio asked for is 2 by 1, wider than it is tall.
        assertEquals(2f to 1f, pick.getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f) to pick.getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f))
        val picture = File(driver.app.cacheDir, "uploaded-sign.png")
        // A 20 by 10 PNG, matching the 2:1 ratio, is written to the cache to act as the picked
        // file.
        picture.outputStream().use { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult delivers the result to the current activity, as if the picker had returned
        // the file's Uri.
        shadowOf(driver.current).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(driver.runUntil { pad.binding!!.proceedButton.isEnabled })
        assertTrue(pad.binding!!.signatureImageView.isShown)
        pad.binding!!.proceedButton.performClick()
        assertTrue(driver.runUntil { driver.backend.requests("doctors/upload").any { it.body().contains("uploaded-sign.png") } })
    }

    @Test
    fun theOpenPadCanBeMadeAgainAsAfterARotation() {
        val pad = openPad()
        // What the fragment manager does to restore a shown dialog after a rotation.
        val again = pad.parentFragmentManager.fragmentFactory.instantiate(pad.javaClass.classLoader!!, pad.javaClass.name)
        // The factory creates the class from its name alone, with no arguments, so the dialog must
        // be creatable that way.
        assertTrue(again is SignaturePadDialogFragment)
    }
}
