/*
 * View state that carries one loaded medical note to the renderer.
 */
package app.certificate

import app.model.MedicalNote

data class ShowMedicalNoteViewState(val medicalNote: MedicalNote) : ViewState()
