/*
 * Walks a doctor's clinical note through its steps: the consultation note, prescriptions, the
 * certificate, the record review and finalizing. Each test opens a ClinicalNoteActivity for an
 * appointment through driver.openNote. A redirect extra can make the activity start at a later
 * step, and step reads which fragment is showing. The tests act on the real views, and runUntil
 * polls until the screen, a dialog or the backend has settled. Saves are checked through the
 * requests the backend received or the appointment JSON it stores, and the last test stops the
 * backend so the save fails.
 */
package ph.com.bellano.doctor.ui.clinicalnote

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import com.rajat.pdfviewer.PdfViewerActivity
import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragment
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragment
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionAdapter
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionFragment
import ph.com.bellano.doctor.ui.clinicalnote.record.RecordFragment
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.icd.IcdActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClinicalNoteJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Gives null for any screen that is not a ClinicalNoteActivity, so a step check on another
     * activity is false rather than a cast failure.
     */
    private fun step(activity: Activity): Any? = (activity as? ClinicalNoteActivity)?.getNoteFragment()

    /**
     * Gives the latest dialog Robolectric recorded, but only while it is still showing, so a
     * dismissed dialog reads as null.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun noteHostOpensForAnAppointmentAtTheConsultationStepOrTheRedirectedStep() {
        val note = driver.openNote()
        assertTrue(step(note) is ConsultationNoteFragment)
        assertEquals(View.VISIBLE, note.viewBinding.nextButton.visibility)
        // Either the hint text appears among the screen's texts or the note field is shown; one of
        // the two is enough.
        assertTrue(driver.texts().contains(note.getString(R.string.clinical_notes_consultation_notes_hint)) ||
            note.findViewById<EditText>(R.id.noteEditText)!!.isShown)

        // Starting a second note for the same appointment with the prescription redirect and
        // isOngoingCall set must open a new activity on the prescription step.
        note.startActivity(ClinicalNoteActivity.createIntent(note, note.appointmentId, "EXTRA_REDIRECT_TO_PRESCRIPTION", isOngoingCall = true))
        // The !== check makes sure that the new activity, not the first note, is the one showing
        // the prescription step.
        assertTrue(driver.runUntil { driver.current !== note && step(driver.current) is PrescriptionFragment })
    }

    @Test
    fun nextWithAnEmptyNoteShowsBothErrorsInOneWarningDialogAndStays() {
        val note = driver.openNote()
        note.viewBinding.nextButton.performClick()
        assertTrue(driver.runUntil { shownDialog() != null })
        // All of the dialog's texts are joined so that both errors can be found in the one dialog;
        // the joined text is also the failure message.
        val shown = driver.dialogTexts().joinToString("\n")
        assertTrue(shown, shown.contains(note.getString(R.string.clinical_notes_consultation_save_input_error)))
        assertTrue(shown, shown.contains(note.getString(R.string.clinical_notes_consultation_selected_icd_error)))
        assertTrue(step(note) is ConsultationNoteFragment)
        // No request for this appointment's clinical note means that nothing was saved.
        assertTrue(driver.backend.requests("clinical-notes/" + note.appointmentId).isEmpty())
    }

    @Test
    fun icdSearchAsTheUserTypesReturnsTheChosenCodeToTheNote() {
        val note = driver.openNote()
        note.findViewById<EditText>(R.id.noteEditText)!!.setText("Cough and colds for three days")
        note.findViewById<View>(R.id.icdTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.current is IcdActivity })
        val icd = driver.current as IcdActivity
        // The search runs from the typed text alone, with no submit action.
        icd.findViewById<EditText>(R.id.searchEditText)!!.setText("hypertension")
        val list = icd.findViewById<RecyclerView>(R.id.icdRecyclerView)!!
        // Waits until there is exactly one result that the adapter counts and the list lays out as
        // a child, and whose text shows I10.
        assertTrue(driver.runUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 && driver.texts(list).any { it.contains("I10") } })
        list.getChildAt(0).performClick()
        assertTrue(driver.runUntil { icd.isFinishing })
        val result = shadowOf(icd).resultIntent
        assertEquals("I10", result.getStringExtra("ICD_CODE"))

        // The result goes back to the note that asked for it (once: a second delivery would take the code off again).
        assertTrue(driver.runUntil { driver.current === note && driver.texts().any { it.contains("I10") } })
        assertEquals(1, note.findViewById<ViewGroup>(R.id.icdChipGroup)!!.childCount)
    }

    @Test
    fun nextWithANoteAndAnIcdCodeSavesTheNoteAndMovesToPrescriptions() {
        val note = driver.openNote()
        // Fills both inputs that the empty-note test reported as missing: the note text here, and
        // one ICD chip added straight on the fragment without going through the ICD screen.
        note.findViewById<EditText>(R.id.noteEditText)!!.setText("Cough and colds for three days")
        (step(note) as ConsultationNoteFragment).addIcdChip(app.model.Icd10("icd-I10", "I10", "Essential (primary) hypertension"))
        note.viewBinding.nextButton.performClick()
        val moved = driver.runUntil { step(note) is PrescriptionFragment }
        // The failure message lists the dialog texts, every request's method and path, and the
        // current step, to show where the move stopped.
        assertTrue("dialog=" + driver.dialogTexts() + " reqs=" + driver.backend.requests().map { it.method() + " " + it.path() } + " step=" + step(note), moved)
        assertTrue(driver.backend.requests("clinical-notes/" + note.appointmentId).isNotEmpty())
    }

    @Test
    fun prescriptionStepStartsWithABlankRowAndAddsRowsOnAdd() {
        // The redirect extra opens the note at the prescription step, without going through the
        // consultation save.
        val note = driver.openNote("EXTRA_REDIRECT_TO_PRESCRIPTION")
        assertTrue(driver.runUntil { step(note) is PrescriptionFragment })
        val rows = note.findViewById<RecyclerView>(R.id.prescriptionRecyclerView)!!
        // Waits for at least one row, which is the blank row the step starts with.
        assertTrue(driver.runUntil { rows.adapter!!.itemCount >= 1 })
        // before is the row count once rows first appear; with one blank row, Add must reach 2
        // items and 2 laid-out children.
        val before = rows.adapter!!.itemCount
        note.findViewById<View>(R.id.addPrescriptionButton)!!.performClick()
        assertTrue(driver.runUntil { rows.adapter!!.itemCount == before + 1 && rows.childCount == before + 1 })
        assertTrue(rows.getChildAt(before).findViewById<EditText>(R.id.medicationEditText)!!.isShown)
    }

    @Test
    fun aPrescriptionRowReboundToAnotherPrescriptionLeavesTheFirstOneAsTyped() {
        val note = driver.openNote("EXTRA_REDIRECT_TO_PRESCRIPTION")
        assertTrue(driver.runUntil { step(note) is PrescriptionFragment })
        val rows = note.findViewById<RecyclerView>(R.id.prescriptionRecyclerView)!!
        assertTrue(driver.runUntil { rows.childCount == 1 })
        rows.getChildAt(0).findViewById<EditText>(R.id.medicationEditText)!!.setText("Amoxicillin")
        note.findViewById<View>(R.id.addPrescriptionButton)!!.performClick()
        // Two rows now: the first holds the typed text and the second is the new blank row.
        assertTrue(driver.runUntil { rows.childCount == 2 })
        // The first row's view shows the second prescription, as when a recycled row is bound again.
        val adapter = rows.adapter as PrescriptionAdapter
        // Binds the first row's view holder to position 1, which is the new blank prescription.
        adapter.bindViewHolder(rows.findViewHolderForAdapterPosition(0)!!, 1)
        // getFilledPrescriptions must still give only the text typed into the first row, unchanged
        // by the rebinding.
        assertEquals(listOf("Amoxicillin"), adapter.getFilledPrescriptions().map { it.medication })
    }

    @Test
    fun certificateIssueBoxIsEnabledOnlyWhileAFieldIsFilled() {
        val note = driver.openNote("EXTRA_REDIRECT_TO_CERTIFICATE")
        assertTrue(driver.runUntil { step(note) is CertificateFragment })
        val issue = note.findViewById<CheckBox>(R.id.issueCheckBox)!!
        // The issue box starts disabled while every certificate field is empty.
        assertFalse(issue.isEnabled)
        note.findViewById<EditText>(R.id.recommendationEditText)!!.setText("Rest for two days")
        assertTrue(issue.isEnabled)
        issue.isChecked = true
        // Clearing the only filled field both disables and unchecks the box, so a check does not
        // stay on an empty certificate.
        note.findViewById<EditText>(R.id.recommendationEditText)!!.setText("")
        assertFalse(issue.isEnabled)
        assertFalse(issue.isChecked)
        // Choosing a fit-to-work option counts as a filled field, just as the recommendation text
        // does.
        note.findViewById<RadioButton>(R.id.notFitToWorkRadioButton)!!.performClick()
        assertTrue(issue.isEnabled)
    }

    @Test
    fun certificateFilledAndNextIsSavedAndMovesToTheRecordReview() {
        val note = driver.openNote("EXTRA_REDIRECT_TO_CERTIFICATE")
        assertTrue(driver.runUntil { step(note) is CertificateFragment })
        note.findViewById<RadioButton>(R.id.restrictedFitToWorkRadioButton)!!.performClick()
        note.findViewById<EditText>(R.id.fitToWorkOtherEditText)!!.setText("Light duty only")
        note.findViewById<EditText>(R.id.recommendationEditText)!!.setText("Rest for two days")
        note.findViewById<CheckBox>(R.id.issueCheckBox)!!.isChecked = true
        note.viewBinding.nextButton.performClick()
        assertTrue(driver.runUntil { step(note) is RecordFragment })
        // appointmentJson is what the backend stored, so the checks read the saved recommendation,
        // the restriction text and the issue flag.
        val saved = driver.backend.appointmentJson(note.appointmentId)
        assertTrue(saved, saved.contains("Rest for two days") && saved.contains("Light duty only") && saved.contains("\"isIssueMedicalCertificate\":true"))
    }

    @Test
    fun recordReviewListsThePatientsEarlierConsultationsEachOpeningItsPdf() {
        val note = driver.openNote("EXTRA_REDIRECT_TO_CERTIFICATE")
        assertTrue(driver.runUntil { step(note) is CertificateFragment })
        // Next with an empty certificate still moves on to the record review.
        note.viewBinding.nextButton.performClick()
        assertTrue(driver.runUntil { step(note) is RecordFragment })
        val list = note.findViewById<RecyclerView>(R.id.consultationRecyclerView)!!
        assertTrue(driver.runUntil { list.childCount >= 1 })
        // Tapping a consultation's note text must open the PDF viewer, and the viewer's intent
        // extras must name clinical-notes.pdf.
        list.getChildAt(0).findViewById<View>(R.id.noteTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.current is PdfViewerActivity })
        assertTrue(driver.current.intent.extras.toString(), driver.current.intent.extras.toString().contains("clinical-notes.pdf"))
    }

    @Test
    fun finalizeWithADocumentNotIssuedWarnsThenConfirmsThenSignsAndReturnsToTheCall() {
        // isOngoingCall makes the finished note go back to the call screen with EXTRA_END_CALL
        // set.
        val note = driver.openNote("EXTRA_REDIRECT_TO_CERTIFICATE", isOngoingCall = true)
        assertTrue(driver.runUntil { step(note) is CertificateFragment })
        note.findViewById<EditText>(R.id.recommendationEditText)!!.setText("Rest for two days")
        // Finalizing with a recommendation written but the issue box unchecked raises the warning
        // dialog first.
        note.viewBinding.finalizeButton.performClick()
        assertTrue(driver.runUntil { shownDialog()?.findViewById<View>(R.id.warningTextView) != null })
        // Answering no leads to a second dialog, where the certificate can still be issued.
        shownDialog()!!.findViewById<View>(R.id.noButton)!!.performClick()
        assertTrue(driver.runUntil { shownDialog()?.findViewById<View>(R.id.issueMedicalCertificateCheckBox) != null })
        shownDialog()!!.findViewById<CheckBox>(R.id.issueMedicalCertificateCheckBox)!!.isChecked = true
        // Proceeding with the box checked leads to a survey dialog.
        shownDialog()!!.findViewById<View>(R.id.proceedButton)!!.performClick()
        assertTrue(driver.runUntil { shownDialog()?.findViewById<View>(R.id.surveyRadioGroup) != null })
        shownDialog()!!.findViewById<View>(R.id.surveyAnswer1RadioButton)!!.performClick()
        // OK on the survey finishes the flow: the note closes, the call screen opens to end the
        // call, and the stored appointment is Completed with the certificate issued.
        shownDialog()!!.findViewById<View>(R.id.okButton)!!.performClick()
        assertTrue(driver.runUntil { driver.current is ConsultationCallActivity })
        assertTrue(driver.current.intent.getBooleanExtra("EXTRA_END_CALL", false))
        assertTrue(note.isFinishing)
        val saved = driver.backend.appointmentJson(note.appointmentId)
        assertTrue(saved, saved.contains("\"status\":\"Completed\"") && saved.contains("\"isIssueMedicalCertificate\":true"))
    }

    @Test
    fun covidAnsweredNoThenYesLetsTheInquiryAndAssessmentBeAnswered() {
        val note = driver.openNote()
        // Answering no and then yes must enable the inquiry and assessment options again.
        note.findViewById<RadioButton>(R.id.isCovidNoRadioButton)!!.performClick()
        note.findViewById<RadioButton>(R.id.isCovidYesRadioButton)!!.performClick()
        assertTrue(note.findViewById<RadioButton>(R.id.isCovidInquiryYesRadioButton)!!.isEnabled)
        assertTrue(note.findViewById<RadioButton>(R.id.suspectedCovidAssessmentRadioButton)!!.isEnabled)
    }

    @Test
    fun nextWhileTheNoteCannotBeSavedStaysOnTheConsultationStep() {
        val note = driver.openNote()
        note.findViewById<EditText>(R.id.noteEditText)!!.setText("Cough and colds for three days")
        (step(note) as ConsultationNoteFragment).addIcdChip(app.model.Icd10("icd-I10", "I10", "Essential (primary) hypertension"))
        // With the backend stopped, the save that Next triggers cannot reach it.
        driver.backend.stop()
        note.viewBinding.nextButton.performClick()
        // runUntil must run out its 5_000 limit without the step ever becoming the prescription
        // step.
        assertFalse(driver.runUntil(5_000) { step(note) is PrescriptionFragment })
        assertTrue(step(note) is ConsultationNoteFragment)
    }
}
