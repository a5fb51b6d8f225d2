/*
 * Immutable ViewState subclass that wraps a single MedicalNote.
 */
package clinicalnote.finalize.coroutines

import app.model.MedicalNote

data class ShowMedicalNoteViewState(
    val medicalNote: MedicalNote
) : ViewState()
