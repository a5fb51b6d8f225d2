/*
 * Event carrying the patient that LoadPatientAction fetched, sent on the view model's events flow.
 */
package app.patientedit

import ph.com.bellano.doctor.data.model.Patient

internal data class PatientDetailLoadedViewState(val patient: Patient) : MarkerBase()
