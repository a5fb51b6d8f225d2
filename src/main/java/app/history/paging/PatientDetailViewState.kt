/*
 * Carries a single patient through the view model's event flow.
 */
package app.history.paging

import ph.com.bellano.doctor.data.model.Patient

data class PatientDetailViewState(val patient: Patient)
