package app.prescription.entry

import app.appointment.detail.SaveMode
import app.appointment.repo.UpdateRecordLambda
import app.coroutine.NetworkUtils
import app.model.MedicalOrder
import app.model.MedicalPrescription
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionViewModel

suspend fun PrescriptionViewModel.savePrescription(
  clinicalNoteId: String,
  updatedMedications: List<MedicalPrescription>,
  hasReferred: Boolean,
  updatedOrders: List<MedicalOrder>,
  hasPriority: Boolean,
  saveMode: SaveMode
) {
  val hasChanged = hasPrescriptionChanged(
    clinicalNoteId,
    updatedMedications,
    hasReferred,
    updatedOrders,
    hasPriority
  )
  // A manual save always writes, otherwise only when something changed
  if (hasChanged || saveMode == SaveMode.MANUAL_SAVE) {
    // Observers get SaveConfirmEvent before the write starts and SaveCompletedEvent after it
    // returns.
    eventFlow.emit(
      SaveConfirmEvent
    )
    val updateClinicalNoteLambda =
      UpdateRecordLambda(
        appointmentRepository,
        clinicalNoteId,
        updatedMedications,
        hasReferred,
        updatedOrders,
        hasPriority,
        null
      )
    val saved = NetworkUtils.runOrNull(
      updateClinicalNoteLambda
    )
    eventFlow.emit(
      SaveCompletedEvent
    )
    // A null result means the write failed, and no mode event follows.
    saved ?: return
  }
  // The mode's event is emitted even when no write happened, but not after a failed write.
  when (saveMode) {
    SaveMode.INITIAL_LOAD -> eventFlow.emit(
      PrescriptionLoadedState.INSTANCE
    )
    SaveMode.MANUAL_SAVE -> eventFlow.emit(
      ManualSaveEvent
    )
    SaveMode.SAVE_SUCCEEDED -> eventFlow.emit(
      SaveSucceededEvent
    )
    SaveMode.SAVE_FAILED -> eventFlow.emit(
      SaveRetryEvent
    )
    SaveMode.IDLING -> eventFlow.emit(
      PrescriptionIdleState.INSTANCE
    )
  }
}
