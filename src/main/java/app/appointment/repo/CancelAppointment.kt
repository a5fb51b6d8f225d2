/*
 * Cancels one appointment remotely with markDoctorArrive and the "cancel" action, then returns
 * setActive's result, or null when the remote call fails.
 */
package app.appointment.repo

import ph.com.bellano.doctor.data.model.Appointment

internal class CancelAppointment(private val owner: ClinicRepository, private val appointmentId: String, private val reason: String) {
  suspend operator fun invoke(): Appointment? {
    val cancelled = owner.remoteDataSource.markDoctorArrive(appointmentId, "cancel", reason)
    return if (cancelled) owner.setActive(appointmentId, true) else null
  }
}
