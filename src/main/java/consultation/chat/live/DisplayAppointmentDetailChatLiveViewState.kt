/*
 * Holds an appointment together with the User given as doctorInfo, as one chat-live view state.
 */
package consultation.chat.live

import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.User

data class DisplayAppointmentDetailChatLiveViewState(

        val appointment: Appointment,

        val doctorInfo: User

) : ChatLiveViewState()
