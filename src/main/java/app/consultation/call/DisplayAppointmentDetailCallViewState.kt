/*
 * A call view state that carries an appointment together with the doctor's user record for
 * display.
 */
package app.consultation.call

import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.User

data class DisplayAppointmentDetailCallViewState(
    val appointment: Appointment,
    val doctorInfo: User,
) : CallViewState()
