package app.appointment.repo

import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.Patient

internal class SyncPatientAppointments(private val owner: ClinicRepository, private val patient: Patient) {
  suspend operator fun invoke(): List<Appointment> {
    val list = owner.remoteDataSource.getCompletedAppointments(patient)
    // Fetched completed appointments are upserted locally before the same list is returned.
    owner.localDataSource.upsertAppointments(list)
    return list
  }
}
