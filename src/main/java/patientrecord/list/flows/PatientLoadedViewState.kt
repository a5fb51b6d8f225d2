/*
 * Event emitted on the view model's shared flow once a patient has been fetched.
 */
package patientrecord.list.flows

import ph.com.bellano.doctor.data.model.Patient

data class PatientLoadedViewState(val patient: Patient)
