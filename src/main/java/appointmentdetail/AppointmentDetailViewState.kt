package appointmentdetail

/**
 * What the appointment detail's view model hands its screen once the appointment has loaded.
 */
abstract class AppointmentDetailViewState
