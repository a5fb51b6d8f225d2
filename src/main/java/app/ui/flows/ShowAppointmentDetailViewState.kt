/*
 * Event state carrying one appointment for the detail view to show.
 */
package app.ui.flows

import ph.com.bellano.doctor.data.model.Appointment

data class ShowAppointmentDetailViewState(val appointment: Appointment) : ViewState()
