/*
 * Carries a loaded Appointment as a patient-details view state.
 */
package brametix

import ph.com.bellano.doctor.data.model.Appointment

data class AppointmentDetailViewState(val appointment: Appointment) : PatientDetailsViewState()
