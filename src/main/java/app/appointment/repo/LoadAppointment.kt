package app.appointment.repo

import ph.com.bellano.doctor.data.model.Appointment

internal class LoadAppointment(private val owner: ClinicRepository, private val appointmentId: String, private val forceRefresh: Boolean) {
  suspend operator fun invoke(): Appointment? {
    val appointment = owner.localDataSource.getAppointment(appointmentId)
    // The cached copy is used unless it is missing or a refresh is forced.
    if (appointment != null && !forceRefresh)
      return appointment
    val fetched = owner.remoteDataSource.getAppointment(appointmentId)
    // A null remote result leaves the cached copy, so a forced refresh may return stale data.
    if (fetched != null)
      owner.localDataSource.saveAppointment(fetched, false)
    // Re-read from the store, so callers get the saved copy.
    return owner.localDataSource.getAppointment(appointmentId)
  }
}
