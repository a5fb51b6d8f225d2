/*
 * Event value carrying one loaded appointment through the view model's event stream.
 */
package consultation.history

import ph.com.bellano.doctor.data.model.Appointment

data class AppointmentDetailViewState(val appointment: Appointment)
