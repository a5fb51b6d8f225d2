package prescription

/**
 * The states of the history prescription dialog's pieces (AppointmentLoader).
 */
abstract class AppointmentDetailViewState

/** The appointment is loading: the host's loading is shown. */
object CallActivityHolder : AppointmentDetailViewState()

/** The appointment load ended. */
object HideLoading : AppointmentDetailViewState()
