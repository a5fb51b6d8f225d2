package ph.com.bellano.doctor.ui.clinicalnote.prescription

import app.appointment.detail.SaveMode
import app.model.MedicalNote

/**
 * What the prescription view model asks of its screen.
 */
sealed class PrescriptionEvent {
    object AddOrder : PrescriptionEvent()
    object AddPrescription : PrescriptionEvent()
    data class NoteLoaded(val medicalNote: MedicalNote) : PrescriptionEvent()
    data class Saved(val action: SaveMode) : PrescriptionEvent()
}
