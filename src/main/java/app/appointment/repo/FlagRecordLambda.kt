package app.appointment.repo

import app.model.MedicalNote

/**
 * Flags the appointment's record to send its e-docs as they stand, the issue boxes unchanged, and
 * stores what the server returns; null when there is no record or the server returns nothing.
 */
class FlagRecordLambda(
    private val repository: ClinicRepository,
    private val appointmentId: String
) : suspend () -> MedicalNote? {

    override suspend fun invoke(): MedicalNote? {
        val record = repository.getRecord(appointmentId) ?: return null
        record.isSendEdocs = true
        val remoteResult = repository.remoteDataSource.updateMedicalNote(record, true) ?: return null
        repository.localDataSource.saveAppointmentDetails(appointmentId, remoteResult)
        return remoteResult
    }
}
