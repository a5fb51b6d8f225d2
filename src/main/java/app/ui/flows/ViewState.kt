package app.ui.flows

/**
 * The states of the history medical certificate dialog's pieces (AppointmentLoadCoroutine).
 */
abstract class ViewState

/** The appointment is loading. */
object ShowLoadingEvent : ViewState()

/** The appointment load ended. */
object HideLoadingEvent : ViewState()
