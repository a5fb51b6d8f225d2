/*
 * Checks the referral screen opened from a clinical note's refer button. An empty submit lists
 * three required-field errors and sends nothing to the backend. A filled form picks a
 * specialization and a doctor from their list screens, submits and returns to the same note. After
 * each pick, pickFirstRow waits to be back on the ZendeTraDetailFragment, which the chosen row
 * then fills.
 */
package ph.com.bellano.doctor.ui.refer

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailFragment
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraListFragment
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReferConsultationJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Opens the note of an appointment and its refer button, as the doctor does. */
    private fun openReferral(): ClinicalNoteActivity {
        val note = driver.openNote()
        note.viewBinding.referPatientButton.performClick()
        assertTrue(driver.runUntil { driver.current is ReferConsultationActivity && driver.screen() is ZendeTraDetailFragment })
        return note
    }

    /** Waits for the picker's list and taps its first row. */
    private fun pickFirstRow(listId: Int) {
        val list = driver.view<RecyclerView>(listId)
        assertTrue(driver.runUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
        assertTrue(driver.runUntil { driver.screen() is ZendeTraDetailFragment })
    }

    @Test
    fun submittingAnEmptyFormListsItsErrorsInTheFormErrorDialog() {
        openReferral()
        driver.click(R.id.submitButton)
        // A lambda, so each call reads the dialogs as they are at that moment.
        val shown = { driver.dialogTexts().joinToString("\n") }
        // The expected messages come from string resources, so the checks follow the app's own
        // wording.
        assertTrue(driver.runUntil { shown().contains(driver.current.getString(R.string.refer_reason_required)) })
        assertTrue(shown(), shown().contains(driver.current.getString(R.string.refer_chief_complaint_required)))
        assertTrue(shown(), shown().contains(driver.current.getString(R.string.refer_pertinent_information_required)))
        // No refer request at the backend shows that the form's checks stopped the submit.
        assertTrue(driver.backend.requests("referrals/refer").isEmpty())
    }

    @Test
    fun aFilledReferralWithASpecializationAndADoctorIsSubmittedAndClosesTheScreen() {
        val note = openReferral()
        driver.view<Spinner>(R.id.referTypeSpinner).setSelection(1)
        // A condition that never holds uses the full 1000 budget, letting the type selection's
        // handling run before the next tap.
        driver.runUntil(1_000) { false }
        driver.click(R.id.specializationTextView)
        assertTrue(driver.runUntil { driver.screen() is ZendeTraSpecializationFragment })
        pickFirstRow(R.id.recyclerView)
        // Waits for the picked specialization to show and for the doctor field to be enabled
        // before tapping it.
        assertTrue(driver.runUntil { driver.view<TextView>(R.id.specializationTextView).text.isNotBlank() && driver.view<View>(R.id.doctorTextView).isEnabled })
        driver.click(R.id.doctorTextView)
        assertTrue(driver.runUntil { driver.screen() is ZendeTraListFragment })
        pickFirstRow(R.id.doctorRecyclerView)
        assertTrue(driver.runUntil { driver.view<TextView>(R.id.doctorTextView).text.isNotBlank() })
        driver.view<EditText>(R.id.reasonEditText).setText("For cardiology work-up")
        driver.view<EditText>(R.id.chiefCompliantEditText).setText("Chest pain on exertion")
        driver.view<EditText>(R.id.pertinentInformationEditText).setText("Hypertensive for five years")
        driver.click(R.id.submitButton)
        // Identity with the note returned by openReferral shows that the referral screen closed
        // back onto that same note.
        assertTrue(driver.runUntil { driver.current === note })
        val sent = driver.backend.requests("referrals/refer")
        assertTrue(sent.isNotEmpty())
    }
}
