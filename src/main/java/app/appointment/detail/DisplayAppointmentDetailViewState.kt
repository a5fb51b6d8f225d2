/*
 * View state that carries the one appointment to show in detail.
 */
package app.appointment.detail

import ph.com.bellano.doctor.data.model.Appointment

data class DisplayAppointmentDetailViewState(val appointment: Appointment) : AppointmentDetailViewState()
