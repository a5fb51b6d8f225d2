package app.consultation.presentation

/**
 * A state the consultation note screen renders from its view model's events.
 */
abstract class ConsultationNoteViewState

/** The note is being saved: the host's loading is shown. */
object ShowLoadingView : ConsultationNoteViewState()

/** The save ended: the loading is hidden. */
object HideLoadingView : ConsultationNoteViewState()
