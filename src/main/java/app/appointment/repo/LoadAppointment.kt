package app.appointment.repo

import ph.com.bellano.doctor.data.model.Appointment

internal class LoadAppointment(private val repository: ClinicRepository, private val id: String, private val eventBased: Boolean) : suspend () -> Appointment? {
  override suspend operator fun invoke(): Appointment? {
    val appointment = repository.localDataSource.getAppointment(id)
    // The cached copy is used unless it is missing or a refresh is forced.
    if (appointment != null && !eventBased)
      return appointment
    val fetched = repository.remoteDataSource.getAppointment(id)
    // A null remote result leaves the cached copy, so a forced refresh may return stale data.
    if (fetched != null)
      repository.localDataSource.saveAppointment(fetched, false)
    // Re-read from the store, so callers get the saved copy.
    return repository.localDataSource.getAppointment(id)
  }
}
