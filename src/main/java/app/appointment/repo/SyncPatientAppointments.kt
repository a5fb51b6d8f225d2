/*
 * Fetches the completed appointments for patientId from the remote source, upserts them into the
 * local cache and returns the fetched list unchanged.
 */
package app.appointment.repo

import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.Patient

internal class SyncPatientAppointments(private val repository: ClinicRepository, private val patientId: Patient) : suspend () -> List<Appointment> {
  override suspend operator fun invoke(): List<Appointment> {
    val list = repository.remoteDataSource.getCompletedAppointments(patientId)
    repository.localDataSource.upsertAppointments(list)
    return list
  }
}
