/*
 * Checks a patient's record list and one record's details. After opening the appointments, the
 * main nav controller is sent straight to the record list with the first seeded patient's id. The
 * test waits for the patient's name and a single record row, opens that row, checks its diagnosis
 * and medicine, then taps a section title and waits for the diagnosis to drop out of the shown
 * texts.
 */
package ph.com.bellano.doctor.ui.main.patient.record

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment

/** One test: the records come from the appointment sync, which runs in WorkManager. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PatientRecordJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aPatientsRecordsAndARecordsDetails() {
        // Opening the appointments gives a current activity hosting mainFragment, which
        // findNavController needs.
        driver.openAppointments()
        // The consent screen hands on to the records once the patient grants them (the seed's Juan Dela Cruz).
        Navigation.findNavController(driver.current, R.id.mainFragment)
            .navigate(R.id.navigateToPatientRecordFragment, bundleOf("patientId" to driver.backend.patientIds().first()))
        assertTrue(driver.runUntil { driver.screen() is PatientRecordListFragment })
        assertTrue(driver.runUntil { driver.texts().any { it.contains("Juan") && it.contains("Dela Cruz") } })
        val list = driver.view<RecyclerView>(R.id.recordRecyclerView)
        // The list must hold exactly one row, and that row must mention the given name.
        assertTrue(driver.runUntil { list.childCount == 1 && driver.texts(list.getChildAt(0)).any { it.contains("Maria") } })
        // A pause before tapping, so the row is settled when it takes the click.
        driver.runUntil(1000) { false }
        list.getChildAt(0).performClick()
        assertTrue(driver.runUntil { driver.screen() is PatientRecordDetailsFragment })
        assertTrue(driver.runUntil { "Acute upper respiratory infection" in driver.texts() })
        assertTrue(driver.texts().any { it.contains("Paracetamol") })
        // A section folds away under its title.
        driver.click(R.id.consultationNotesTextView)
        // After the tap, the folded section's text no longer appears among the shown texts.
        assertTrue(driver.runUntil { "Acute upper respiratory infection" !in driver.texts() })
    }
}
