/*
 * Sets the issuing flags on an appointment's stored medical note and pushes it remotely; the
 * server's returned note is saved locally only on success.
 */
package app.appointment.repo

import app.model.MedicalNote

class NoteFlagUpdater(
    private val repository: ClinicRepository,
    private val appointmentId: String,
    private val enabled: Boolean,
    private val archived: Boolean,
    private val flagged: Boolean
) {
    suspend fun update(): MedicalNote? {
        val record = repository.getRecord(appointmentId) ?: return null
        
        // Mutate properties
        record.isIssueOrder = enabled
        // archived sets the prescription flag and flagged sets the certificate flag.
        record.isIssuePrescription = archived
        record.isIssueMedicalCertificate = flagged
        // Sending edocs is always turned on, whatever the inputs.
        record.isSendEdocs = true

        // Push update
        val remoteResult = repository.remoteDataSource.updateMedicalNote(record, true)

        if (remoteResult != null) {
            // Persist successfully
            repository.localDataSource.saveAppointmentDetails(appointmentId, remoteResult)
            return remoteResult
        }
        return null
    }
}
