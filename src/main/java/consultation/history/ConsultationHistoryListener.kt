package consultation.history

import ph.com.bellano.doctor.data.model.Appointment

/**
 * A row of the consultation history asks its screen to open one of the consultation's documents.
 */
interface ConsultationHistoryListener {
    fun showNote(appointment: Appointment)
    fun showMedicalCertificate(appointment: Appointment)
    fun showPrescription(appointment: Appointment)
    fun showDoctorsOrder(appointment: Appointment)
}
