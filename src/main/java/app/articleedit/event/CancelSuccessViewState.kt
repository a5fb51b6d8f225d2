/*
 * Cancel view state carrying the appointment returned by a cancellation.
 */
package app.articleedit.event

import ph.com.bellano.doctor.data.model.Appointment

data class CancelSuccessViewState(val appointment: Appointment) : CancelViewState()
