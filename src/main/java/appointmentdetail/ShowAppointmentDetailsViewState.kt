/*
 * View state that pairs one appointment with a numeric chat-history value, and writes equality and
 * hashing by hand.
 */
package appointmentdetail

import ph.com.bellano.doctor.data.model.Appointment

data class ShowAppointmentDetailsViewState(
    val appointment: Appointment,
    val chatHistory: Double
) : AppointmentDetailViewState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowAppointmentDetailsViewState) return false

        if (appointment != other.appointment) return false
        // compareTo gives a total order in which NaN equals NaN and 0.0 differs from -0.0, which
        // stays consistent with Double.hashCode below.
        if (chatHistory.compareTo(other.chatHistory) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appointment.hashCode()
        // Mixes both fields that equals checks, so equal states always produce equal hashes.
        result = 31 * result + chatHistory.hashCode()
        return result
    }
}
