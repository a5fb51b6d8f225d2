/*
 * Checks the three history buttons on the record review step of a clinical note. Each button opens
 * HistoryActivity with a different fragment in its content frame. The test opens a note, moves it
 * forward one step, then for each button opens the history and checks the fragment type and its
 * lists or texts. It then finishes the history activity to return to the same note instance, so
 * the buttons must be used in sequence on that one note.
 */
package ph.com.bellano.doctor.ui.history

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryFragment
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HistoryJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Returns null instead of failing when another activity is current, so it can be polled inside
     * runUntil.
     */
    private fun historyScreen(): Fragment? =
        (driver.current as? HistoryActivity)?.supportFragmentManager?.findFragmentById(R.id.contentFragmentFrameLayout)

    /** From the record review step of a note, the button [buttonId] opens the patient's history. */
    private fun openHistory(note: ClinicalNoteActivity, buttonId: Int) {
        note.findViewById<View>(buttonId)!!.performClick()
        // The wait is for the fragment's view, not just the fragment, so the lookups that follow
        // search an inflated layout.
        assertTrue(driver.runUntil { historyScreen()?.view != null })
    }

    private fun backToNote(note: ClinicalNoteActivity) {
        // At this point the current activity is the history screen, so finishing it uncovers the
        // note beneath.
        driver.current.finish()
        // The === check requires the very same note instance, so later clicks go to a live
        // activity rather than a recreated one.
        assertTrue(driver.runUntil { driver.current === note })
    }

    @Test
    fun theRecordReviewButtonsOpenTheConsultationRecordsTheMedicalHistoryAndThePatientProfile() {
        val note = driver.openNote("EXTRA_REDIRECT_TO_CERTIFICATE")
        // The next button moves the note from its first step to the record review step, where the
        // history buttons are.
        note.viewBinding.nextButton.performClick()
        assertTrue(driver.runUntil { note.findViewById<View>(R.id.consultationShowMoreButton)?.isShown == true })

        openHistory(note, R.id.consultationShowMoreButton)
        assertTrue(historyScreen() is ConsultationHistoryFragment)
        val records = driver.current.findViewById<RecyclerView>(R.id.medicalRecyclerView)!!
        // childCount counts laid-out rows, so at least one consultation record must have been
        // bound and shown.
        assertTrue(driver.runUntil { records.childCount >= 1 })
        backToNote(note)

        openHistory(note, R.id.medicalHistoryButton)
        assertTrue(historyScreen() is MedicalHistoryFragment)
        // The medical and surgical sections reuse one item layout, so each list is found through
        // its own include's recyclerView.
        val conditions = driver.current.findViewById<View>(R.id.itemMedicalHistory)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The adapter's itemCount counts conditions whether or not they are laid out, and a
        // missing adapter counts as zero.
        assertTrue(driver.runUntil { (conditions.adapter?.itemCount ?: 0) >= 1 })
        val drugAllergies = driver.current.findViewById<RecyclerView>(R.id.drugRecyclerView)!!
        // Exactly one drug allergy is expected from the seeded history.
        assertTrue(driver.runUntil { drugAllergies.adapter?.itemCount == 1 })
        val surgeries = driver.current.findViewById<View>(R.id.itemSurgicalHistory)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(driver.runUntil { surgeries.childCount >= 1 })
        // texts returns labels and values in view order, so this checks both the surgery's fields
        // and their order in the first row.
        assertEquals(listOf("Operation", "Appendectomy", "Date", "2010-02-14", "Indication", "Acute appendicitis",
            "Hospital", "East Avenue Medical Center", "Remarks", "No complications"), driver.texts(surgeries.getChildAt(0)))
        backToNote(note)

        openHistory(note, R.id.patientProfileButton)
        assertTrue(historyScreen() is PatientProfileHistoryFragment)
        // Waiting for the patient's first name confirms that the profile has loaded before the
        // address and contact items are read.
        assertTrue(driver.runUntil { driver.texts().any { it.contains("Juan") } })
        val address = "Bagong Pag-asa, Quezon City, Metro Manila, NCR, Philippines, 1105"
        // Both the permanent and the present address items are expected to show the same formatted
        // address line.
        assertTrue(driver.runUntil { driver.texts(driver.current.findViewById(R.id.itemPatientAddress)!!) == listOf("Permanent address", address, "Present address", address) })
        assertEquals(listOf("Contact", "juan.delacruz@example.com", "+639181112222"), driver.texts(driver.current.findViewById(R.id.itemPatientContact)!!))
    }
}
