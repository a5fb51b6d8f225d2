package incomingstate

import ph.com.bellano.doctor.data.model.Appointment

/**
 * The incoming request's appointment, shown by the incoming dialog (StateCollector kind 13).
 */
data class AppointmentLoaded(val appointment: Appointment)
