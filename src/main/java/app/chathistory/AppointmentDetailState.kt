/*
 * Chat history state that carries one appointment. Two instances are equal only when they are the
 * same class and hold equal appointments, and the hash follows the appointment.
 */
package app.chathistory

import ph.com.bellano.doctor.data.model.Appointment

class AppointmentDetailState constructor(val appointment: Appointment) : chathistorystate.ChatHistoryState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppointmentDetailState

        return appointment == other.appointment
    }

    override fun hashCode(): Int {
        return appointment.hashCode()
    }

    override fun toString(): String {
        return "DisplayAppointmentDetailChatViewState(appointment=$appointment)"
    }
}
