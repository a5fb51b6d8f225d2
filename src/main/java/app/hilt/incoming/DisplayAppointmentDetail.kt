/*
 * Wraps one Appointment in a value type with generated equality and copy.
 */
package app.hilt.incoming

import ph.com.bellano.doctor.data.model.Appointment

data class DisplayAppointmentDetail(val appointment: Appointment)
