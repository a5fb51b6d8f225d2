package ph.com.bellano.doctor.ui.clinicalnote.consultation

import androidx.lifecycle.ViewModel
import app.appointment.detail.SaveMode
import app.consultation.presentation.LoadMedicalNoteCoroutine
import app.coroutine.NetworkUtils.runOrNull
import java.time.ZoneId
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.model.Icd10
import app.appointment.repo.ClinicRepository

@HiltViewModel
class ConsultationNoteViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel()
{
    val events = MutableSharedFlow<Any>()

    /**
     * What the note screen collects: the loaded note, then the mode of each finished save.
     */
    val dataFlow
        get() = events

    suspend fun loadMedicalNote(appointmentId: String) {
        LoadMedicalNoteCoroutine(this, appointmentId)()
    }

    /**
     * Saves the note when it differs from the stored one, or always on a manual save, then emits the
     * save mode so the screen can move on.
     */
    suspend fun submitNote(
        appointmentId: String,
        note: String,
        isCovidRelated: Boolean?,
        isCovidInquiry: Boolean?,
        covidAssessment: String,
        assessment: String,
        icd10s: List<Icd10>,
        isDohForErReferral: Boolean?,
        isDohForSpecialistReferral: Boolean?,
        followUpSchedule: LocalDateTime?,
        action: SaveMode
    ) {
        val changed = hasNoteChanged(
            appointmentId, note, isCovidRelated, isCovidInquiry, covidAssessment, assessment, icd10s,
            isDohForErReferral, isDohForSpecialistReferral, followUpSchedule
        )
        if (changed || action == SaveMode.MANUAL_SAVE) {
            // Stored locally too, so the next step and the finalize check read what was saved.
            runOrNull {
                appointmentRepository.saveNote(
                    appointmentId, note, isCovidRelated, isCovidInquiry, covidAssessment, assessment, icd10s,
                    isDohForErReferral, isDohForSpecialistReferral, followUpSchedule
                )
                Unit
            } ?: return
        }
        events.emit(action)
    }

    // Compares the given note fields with the stored appointment record; no record counts as unchanged.
    suspend fun hasNoteChanged(
        appointmentId: String,
        note: String,
        isCovidRelated: Boolean?,
        isCovidInquiry: Boolean?,
        covidAssessment: String,
        assessment: String,
        icd10s: List<Icd10>,
        isDohForErReferral: Boolean?,
        isDohForSpecialistReferral: Boolean?,
        followUpSchedule: LocalDateTime?
    ): Boolean
    {
        val appointment = appointmentRepository.getRecord(appointmentId)
        if (appointment != null) {
            return appointment.run {
                when {
                    this.note != note -> true
                    this.isCovidRelated != isCovidRelated -> true
                    this.isCovidInquiry != isCovidInquiry -> true
                    this.covidAssessment != covidAssessment -> true
                    this.assessment != assessment -> true
                    // Sizes are checked first, so the sort below runs only on equal-length lists.
                    this.icd10s.size != icd10s.size -> true
                    // Only codes are compared, and order is ignored: [B, A] against [A, B] is
                    // unchanged, while [A, A] against [A] is changed.
                    this.icd10s.filterIsInstance<Icd10>().map { it.code }.sorted() != icd10s.map { it.code }.sorted() -> true
                    this.isDohForErReferral != isDohForErReferral -> true
                    this.isDohForSpecialistReferral != isDohForSpecialistReferral -> true
                    // The stored schedule is compared as a date-time, so a null input matches only a
                    // null stored value.
                    this.followUpScheduleDateTime != followUpSchedule -> true
                    else -> false
                }
            }
        }

        return false
    }
}
