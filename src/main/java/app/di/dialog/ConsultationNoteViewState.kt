package app.di.dialog

/**
 * The states of the history consultation note dialog: loading shown (NoteDialogStateFirst),
 * loading hidden (NoteDialogStateSecond) and the loaded appointment.
 */
abstract class ConsultationNoteViewState
