/*
 * Wraps a loaded patient as a view state whose equality, hash and text form depend only on that
 * patient, so two states for equal patients compare equal.
 */
package patient.permission.support

import ph.com.bellano.doctor.data.model.Patient

class PatientLoadedViewState : PatientPermissionViewState {
    val patient: Patient

    constructor(patient: Patient) : super() {
        this.patient = patient
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatientLoadedViewState) return false
        if (patient != other.patient) return false
        return true
    }

    override fun hashCode(): Int {
        return patient.hashCode()
    }

    override fun toString(): String {
        return "PatientLoadedViewState(patient=" + patient + ")"
    }
}
