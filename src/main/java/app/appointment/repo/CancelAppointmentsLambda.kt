/*
 * Sends a patient's batch cancellation to the remote source and returns its success flag and
 * message. Only when it succeeds does it first call setActive on each locally cached upcoming
 * appointment.
 */
package app.appointment.repo

import app.model.AppointmentCancel

internal class CancelAppointmentsLambda(
  private val owner: ClinicRepository,
  private val patientId: String,
  private val items: List<*>
) : suspend () -> Pair<Boolean, String?> {
  @Suppress("UNCHECKED_CAST")
  override suspend operator fun invoke(): Pair<Boolean, String?> {
    val (success, message) = owner.remoteDataSource.cancelAppointments(patientId, items as List<AppointmentCancel>)
    if (!success)
      return Pair(success, message)
    // Reload every upcoming appointment once the cancellation succeeded.
    for (appointment in owner.localDataSource.getUpcomingAppointments(patientId))
      owner.setActive(appointment.id, true)
    return Pair(success, message)
  }
}
