package ph.com.bellano.doctor.ui.patient.edit

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R

/** The edit screen is reached from the note, which needs the appointment sync (run in WorkManager). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PatientEditJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * From the note of the seed's next consultation with Juan Dela Cruz (once the appointment sync has stored it), the
     * patient's edit screen with his details.
     */
    private fun openEdit(): PatientEditActivity {
        driver.openNote()
        assertTrue(driver.runUntil { driver.current.findViewById<TextView>(R.id.patientNameTextView)?.text?.contains("Juan") == true })
        driver.runUntil(1000) { false }
        driver.current.findViewById<View>(R.id.editPatientButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current is PatientEditActivity })
        val edit = driver.current as PatientEditActivity
        assertTrue(driver.runUntil { edit.viewBinding.firstNameEditText.text.toString() == "Juan" && edit.viewBinding.birthdateTextView.text.isNotEmpty() })
        driver.runUntil(1000) { false }
        return edit
    }

    private fun patientPuts() = driver.backend.requests().filter { it.method == "PUT" && it.path.contains("patients/") }

    /** Save is refused with [error] under its field (the check stops at the first field in error). */
    private fun refused(edit: PatientEditActivity, error: String) {
        edit.viewBinding.saveButton.performClick()
        assertTrue(driver.runUntil { "Please fix the fields marked in red." in driver.dialogTexts() })
        assertTrue(driver.texts().toString(), error in driver.texts())
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        driver.runUntil(500) { false }
    }

    @Test
    fun editAPatientFromTheNote() {
        val edit = openEdit()
        edit.viewBinding.firstNameEditText.setText("")
        refused(edit, "First name is required.")
        edit.viewBinding.firstNameEditText.setText("Juanito")
        edit.viewBinding.middleNameEditText.setText("S4ntos")
        refused(edit, "Middle name has an invalid format.")
        edit.viewBinding.middleNameEditText.setText("Santos")
        edit.viewBinding.lastNameEditText.setText("Cruz!")
        refused(edit, "Last name has an invalid format.")
        edit.viewBinding.lastNameEditText.setText("De la Cruz")
        // The remove icon at the end of the birthdate field clears it.
        val birthdate: TextView = edit.viewBinding.birthdateTextView
        birthdate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, birthdate.width - 1f, 1f, 0))
        refused(edit, "Birthdate is required.")
        assertTrue(patientPuts().isEmpty())
        // Mended, the edit is saved at the backend.
        pickBirthdate(edit)
        driver.runUntil(1000) { false }
        edit.viewBinding.saveButton.performClick()
        assertTrue(driver.runUntil { edit.isFinishing })
        val held = driver.backend.patientJson(driver.backend.patientIds().first())
        assertTrue(held, held.contains("\"given\":[\"Juanito\"]") && held.contains("\"family\":\"De la Cruz\""))
        // The chosen gender is not sent as the name's suffix.
        assertTrue(held, !held.contains("\"suffix\":\"male\""))
    }

    @Test
    fun savingWhileTheServerCannotBeReachedShowsAnError() {
        val edit = openEdit()
        driver.backend.stop()
        edit.viewBinding.saveButton.performClick()
        assertTrue(driver.runUntil { "Something went wrong. Please try again." in driver.dialogTexts() })
    }

    private fun pickBirthdate(edit: PatientEditActivity) {
        val birthdate = edit.viewBinding.birthdateTextView
        birthdate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        picker.updateDate(1990, 2, 7)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(driver.runUntil { birthdate.text.isNotEmpty() })
    }
}
