/*
 * View state that carries a loaded appointment for the order screen to show.
 */
package app.consultation.order

import ph.com.bellano.doctor.data.model.Appointment

data class ShowAppointmentDetailViewState(val appointment: Appointment) : ViewState()
