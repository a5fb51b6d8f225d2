package app.consultation.presentation

/**
 * A state the consultation note screen renders from its view model's events.
 */
abstract class ConsultationNoteViewState
