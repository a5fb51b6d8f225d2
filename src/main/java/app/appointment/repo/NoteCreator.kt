package app.appointment.repo

import app.model.MedicalNote
import app.view.ViewUtils
import java.time.LocalDateTime

class NoteCreator(
    private val repository: ClinicRepository,
    private val appointmentId: String,
    private val reason: String,
    private val urgent: Boolean?,
    private val followUp: Boolean?,
    private val title: String,
    private val summary: String,
    private val tags: List<Any>,
    private val flagOne: Boolean?,
    private val flagTwo: Boolean?,
    private val time: LocalDateTime?
) {
    suspend fun create(): MedicalNote? {
        val record = repository.getRecord(appointmentId) ?: return null
        
        // Fill assessments details in record
        record.note = reason
        // Null urgent or followUp is written as null, overwriting previous values.
        record.isCovidRelated = urgent
        record.isCovidInquiry = followUp
        record.covidAssessment = title
        record.assessment = summary
        record.icd10s = tags
        record.isDohForErReferral = flagOne
        record.isDohForSpecialistReferral = flagTwo

        // A null time clears any earlier follow-up schedule instead of keeping it; otherwise it is
        // stored as epoch seconds, as followUpScheduleDateTime reads it.
        record.followUpSchedule = time?.let { ViewUtils.toEpochSeconds(it) }

        // Save remote
        val remoteResult = repository.remoteDataSource.updateMedicalNote(record, false)
        
        // Local details are saved only on a non-null server result.
        if (remoteResult != null) {
            // Persist locally
            repository.localDataSource.saveAppointmentDetails(appointmentId, remoteResult)
            return remoteResult
        }
        return null
    }
}
