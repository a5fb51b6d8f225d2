/*
 * Consultation view state carrying a loaded medical note for display.
 */
package app.consultation.presentation

import app.model.MedicalNote

data class ShowMedicalNoteViewState(
    val medicalNote: MedicalNote
) : ConsultationNoteViewState()
