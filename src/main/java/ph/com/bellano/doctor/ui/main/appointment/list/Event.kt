package ph.com.bellano.doctor.ui.main.appointment.list

/**
 * Events of an appointment list.
 */
sealed class Event {
    object AccountFailed : Event()

    /** A second passed; times shown relative to now are due again. */
    object Tick : Event()

    data class InformationDialogEvent(val title: String, val message: String) : Event()
}
