/*
 * Saves a certificate's note and reports progress on the view model's event flow. When the
 * certificate changed or the save is manual, it emits ObjectState1, calls the repository's
 * updateNote through NetworkUtils.runOrNull, then emits ObjectState2. Afterwards one more event,
 * chosen by the save mode, is emitted, so collectors see the bracketing pair before it.
 */
package app.certificate

import app.appointment.detail.SaveMode
import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateViewModel

class GenerateCertificateLambda(
    private val model: CertificateViewModel,
    private val diagnosis: String,
    private val remarks: String,
    private val patientId: String,
    private val purpose: String,
    private val forceSave: Boolean,
    private val saveMode: SaveMode
) {
    suspend operator fun invoke() {
        val shouldSave =
            model.hasCertificateChanged(diagnosis, remarks, patientId, purpose, forceSave)
        // Persist only when something changed, or always on a manual save
        if (shouldSave || saveMode == SaveMode.MANUAL_SAVE) {
            model.eventFlow.emit(ObjectState1.INSTANCE)
            NetworkUtils.runOrNull {
                model.appointmentRepository.updateNote(
                    diagnosis,
                    remarks,
                    patientId,
                    purpose,
                    forceSave
                )
            }
            model.eventFlow.emit(ObjectState2.INSTANCE)
        }
        // Runs even when the save was skipped: for example, an unchanged certificate with
        // ACTIONABLE_SAVE emits only ObjectState3.
        when (saveMode) {
            SaveMode.ACTIONABLE_SAVE -> model.eventFlow.emit(ObjectState3.INSTANCE)
            SaveMode.NON_ACTIONABLE_SAVE -> model.eventFlow.emit(ObjectState4.INSTANCE)
            SaveMode.SEND_NOTE -> model.eventFlow.emit(ObjectState5.INSTANCE)
            SaveMode.MANUAL_SAVE -> model.eventFlow.emit(ObjectState6.INSTANCE)
            SaveMode.NONE -> model.eventFlow.emit(ObjectState7.INSTANCE)
            else -> Unit
        }
    }
}
