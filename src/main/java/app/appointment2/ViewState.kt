package app.appointment2

import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentEvent

/**
 * What the appointments home view model hands its screen: states that carry data, counts per tab
 * and the progress steps.
 */
abstract class ViewState : AppointmentEvent

/**
 * The clock in/out row and the home's banner and chat token states.
 */
abstract class ClockInViewState : ViewState()

/**
 * Progress of a clock in/out or a load. CLOCKED_IN leaves the row ready for the next clock-in.
 */
enum class ProgressState : AppointmentEvent {
    SHOW_LOADING,
    HIDE_LOADING,
    CLOCKED_IN,
}

/** Count of all appointments: the ALL tab's badge. */
data class VisibilityState(val count: Int) : ViewState()

/** Count of upcoming appointments. */
data class DefaultCountState(val count: Int) : ViewState()

/** Count of missed appointments. */
data class AppointmentDateState(val count: Int) : ViewState()

/** Count of appointments pending a result. */
data class AppointmentListState(val count: Int) : ViewState()

/** Count of completed appointments. */
data class CancelledCountState(val count: Int) : ViewState()

/** Count of cancelled appointments. */
data class AppointmentCountState(val count: Int) : ViewState()

/** Whether the advance modal shows. */
data class AdvanceModalState(val visible: Boolean) : ViewState()
