package ph.com.bellano.doctor.ui.main.appointment.main

/**
 * An event the appointments home view model emits to its screen.
 */
interface AppointmentEvent
