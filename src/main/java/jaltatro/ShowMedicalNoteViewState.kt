/*
 * Event wrapping a loaded MedicalNote, emitted on the view model's eventFlow.
 */
package jaltatro

import app.model.MedicalNote

data class ShowMedicalNoteViewState(
    val medicalNote: MedicalNote
) : EdocsViewState()
