/*
 * Holds a title with an appointment tab type, compared by value.
 */
package app.appointment2

import appointment.AppointmentTabType

data class AppointmentMainData(val title: String, val appointmentTabType: AppointmentTabType)
