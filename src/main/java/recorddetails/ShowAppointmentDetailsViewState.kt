/*
 * Carries the loaded appointment for display; equality compares only that appointment.
 */
package recorddetails

import ph.com.bellano.doctor.data.model.Appointment

data class ShowAppointmentDetailsViewState(
        val appointment: Appointment
    ) : BaseRecordState()
