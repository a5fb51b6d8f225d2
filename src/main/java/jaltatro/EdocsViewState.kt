package jaltatro

/**
 * The states of the e-docs warning dialog's pieces (with LoadingState, EmptyState, ErrorState).
 */
abstract class EdocsViewState

/** Flagging the record started. */
object ShowLoadingViewState : EdocsViewState()

/** Flagging the record ended. */
object HideLoadingViewState : EdocsViewState()

/** The record was flagged: the warning is done. */
object CompletedViewState : EdocsViewState()
