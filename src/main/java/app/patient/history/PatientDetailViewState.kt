/*
 * Data class that holds one Patient, with equality and copy based on that field.
 */
package app.patient.history

import ph.com.bellano.doctor.data.model.Patient

data class PatientDetailViewState(val patient: Patient)
