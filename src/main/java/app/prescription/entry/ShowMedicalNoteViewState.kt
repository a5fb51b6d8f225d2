/*
 * A dialog state that carries the medical note to show.
 */
package app.prescription.entry

import app.model.MedicalNote

data class ShowMedicalNoteViewState(val medicalNote: MedicalNote) :
  BaseDialogState()
