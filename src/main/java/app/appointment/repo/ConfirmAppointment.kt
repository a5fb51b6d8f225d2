/*
 * Applies the given action and reason to one appointment through markDoctorArrive. On success it
 * waits 300 ms and returns setActive's result; on failure it returns null.
 */
package app.appointment.repo

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.data.model.Appointment

internal class ConfirmAppointment(private val owner: ClinicRepository, private val appointmentId: String, private val action: String, private val reason: String) {
  suspend operator fun invoke(): Appointment? {
    val updated = owner.remoteDataSource.markDoctorArrive(appointmentId, action, reason)
    if (!updated)
      return null
    delay(300L)
    return owner.setActive(appointmentId, true)
  }
}
