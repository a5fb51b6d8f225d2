/*
 * Loads an appointment's medical note from local storage, or else fetches the whole appointment
 * remotely, saves it, and returns the note it carries.
 */
package app.appointment.repo

import app.model.MedicalNote

class AppointmentNoteLoader(
    private val repository: ClinicRepository,
    private val appointmentId: String
) {
    suspend fun load(): MedicalNote? {
        // 1. Check local storage
        val local = repository.localDataSource.getAppointmentDetails(appointmentId)
        if (local != null) return local

        // 2. Perform appointment fetch
        val remoteAppointment = repository.remoteDataSource.getAppointment(appointmentId)
        // The note comes from the fetched object, not from a re-read of storage, so a null
        // consultationResult yields null even after saving.
        if (remoteAppointment != null) {
            // 3. Persist the appointment
            repository.localDataSource.saveAppointment(remoteAppointment, false)

            // 4. Return mapped consultation result
            return remoteAppointment.consultationResult
        }

        return null
    }
}
