package ph.com.bellano.doctor.ui.clinicalnote.consultation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.model.Icd10
import app.appointment.repo.ClinicRepository
import extensions.toEpochSeconds as toIso

@HiltViewModel
class ConsultationNoteViewModel @Inject constructor(
    private val appointmentRepository: ClinicRepository
) : ViewModel()
{
    val events = MutableSharedFlow<Any>()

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
        val appointment = appointmentRepository.getAppointmentRecord(appointmentId)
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
                    this.icd10s.map { it.code }.sorted() != icd10s.map { it.code }.sorted() -> true
                    this.isDohForErReferral != isDohForErReferral -> true
                    this.isDohForSpecialistReferral != isDohForSpecialistReferral -> true
                    // The stored schedule is compared with the ISO form of the input, so a null
                    // input matches only a null stored value.
                    this.followUpSchedule != followUpSchedule?.toIso() -> true
                    else -> false
                }
            }
        }

        return false
    }
}
