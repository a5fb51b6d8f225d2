package app.di.dialog

import ph.com.bellano.doctor.data.model.Appointment

/**
 * Carries the loaded appointment for the consultation note dialog to display.
 */
data class ShowAppointmentDetailViewState(val appointment : Appointment
) : ConsultationNoteViewState()
