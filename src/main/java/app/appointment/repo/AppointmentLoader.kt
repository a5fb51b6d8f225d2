/*
 * Loads one appointment and returns the local copy unless forceRemote is set or nothing is stored;
 * otherwise it fetches remotely and saves the result locally first.
 */
package app.appointment.repo

import ph.com.bellano.doctor.data.model.Appointment

class AppointmentLoader(
    private val repository: AppointmentRepository,
    private val appointmentId: String,
    private val forceRemote: Boolean
) {
    suspend fun load(): Appointment? {
        val local = repository.localDataSource.getAppointment(appointmentId)
        if (local != null && !forceRemote) {
            return local
        }

        // Fetch and save to local
        val remote = repository.remoteDataSource.getAppointment(appointmentId)
        remote?.let {
            repository.localDataSource.saveAppointment(it, false)
        }

        // Re-reading storage means any earlier local copy is still returned when the remote fetch
        // gives null.
        return repository.localDataSource.getAppointment(appointmentId)
    }
}
