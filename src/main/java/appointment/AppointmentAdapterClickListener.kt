package appointment

import ph.com.bellano.doctor.data.model.Appointment

/**
 * What an appointment row's "enter" button asks of its list: open the consultation (chat or call)
 * of that appointment.
 */
interface AppointmentAdapterClickListener {
    fun navigateToAppointmentsOld(appointment: Appointment)
}
