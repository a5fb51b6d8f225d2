/*
 * Calls markDoctorLeave for one appointment and ignores its result. It then waits 300 ms and
 * returns what setActive yields for that id.
 */
package app.appointment.repo

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.data.model.Appointment

internal class RefreshAppointment(private val owner: ClinicRepository, private val appointmentId: String) : suspend () -> Appointment? {
  override suspend operator fun invoke(): Appointment? {
    owner.remoteDataSource.markDoctorLeave(appointmentId)
    delay(300L)
    return owner.setActive(appointmentId, true)
  }
}
