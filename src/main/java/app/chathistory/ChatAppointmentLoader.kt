package app.chathistory

import ph.com.bellano.doctor.ui.communication.chat.history.ConsultationChatHistoryViewModel

class ChatAppointmentLoader constructor(
    private val viewModel: ConsultationChatHistoryViewModel,
    private val appointmentId: String
) {
    /**
     * Collectors see the loading state before any detail and its end last. Detail is skipped when
     * setActive returns null.
     */
    suspend operator fun invoke() {
        // Emit the loading state first
        viewModel.eventFlow.emit(chathistorystate.Loading)
        
        // Set appointment as active
        viewModel.appointmentRepository.setActive(appointmentId, true).let { appointment ->
            if (appointment != null) {
                viewModel.eventFlow.emit(AppointmentDetailState(appointment))
            }
        }
        
        // End the loading state
        viewModel.eventFlow.emit(chathistorystate.HideLoading)
    }
}
