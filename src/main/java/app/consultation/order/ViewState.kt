package app.consultation.order

/**
 * The states of the history order dialog's pieces (AppointmentLoadTask).
 */
abstract class ViewState

/** The appointment is loading. */
object LoadingViewState : ViewState()

/** The appointment load ended. */
object HideLoadingViewState : ViewState()
