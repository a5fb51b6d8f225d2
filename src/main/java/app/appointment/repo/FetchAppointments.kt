/*
 * Returns the remote on-call appointment result as Any?, without touching the local cache.
 */
package app.appointment.repo

internal class FetchAppointments(private val appointmentRepository: ClinicRepository) : suspend () -> Any? {
  override suspend operator fun invoke(): Any? {
    return appointmentRepository.remoteDataSource.getOnCallAppointment()
  }
}
