/*
 * This is the event that AppointmentLoader emits when setActive returns a non-null appointment.
 */
package prescription

import ph.com.bellano.doctor.data.model.Appointment

data class ShowAppointmentDetailViewState(
        val appointment: Appointment
) : AppointmentDetailViewState()
