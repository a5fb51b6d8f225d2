/*
 * Writes the fit-to-work fields and the certificate flag onto an appointment's medical note, sends
 * it remotely, and stores the returned note locally; a missing record or a null push result
 * returns null.
 */
package app.appointment.repo

import app.model.MedicalNote

class NoteUpdater(
    private val repository: ClinicRepository,
    private val appointmentId: String,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val flag: Boolean
) {
    suspend fun update(): MedicalNote? {
        val record = repository.getRecord(appointmentId) ?: return null
        
        // Apply flags
        record.isIssueMedicalCertificate = flag
        // firstText, secondText and thirdText fill status, other details and recommendation, in
        // that order.
        record.fitToWorkStatus = firstText
        record.fitToWorkOthers = secondText
        record.recommendation = thirdText

        // Push update
        val remoteResult = repository.remoteDataSource.updateMedicalNote(record, true)

        if (remoteResult != null) {
            // Persist locally
            repository.localDataSource.saveAppointmentDetails(appointmentId, remoteResult)
            return remoteResult
        }
        return null
    }
}
