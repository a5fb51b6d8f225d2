package app.appointment.detail

/**
 * What the clinical note host shows of its appointment (DisplayAppointmentDetailViewState).
 */
abstract class AppointmentDetailViewState
