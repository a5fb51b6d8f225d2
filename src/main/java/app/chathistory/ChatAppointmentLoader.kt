package app.chathistory

import ph.com.bellano.doctor.ui.communication.chat.history.ConsultationChatHistoryViewModel

class ChatAppointmentLoader constructor(
    private val viewModel: ConsultationChatHistoryViewModel,
    private val appointmentId: String
) {
    /**
     * Collectors always see idle before any detail and loading last. Detail is skipped when
     * setActive returns null.
     */
    suspend operator fun invoke() {
        // Emit idle state first
        viewModel.eventFlow.emit(ChatIdleEvent)
        
        // Set appointment as active
        viewModel.appointmentRepository.setActive(appointmentId, true).let { appointment ->
            if (appointment != null) {
                viewModel.eventFlow.emit(AppointmentDetailState(appointment))
            }
        }
        
        // Emit loading state
        viewModel.eventFlow.emit(ChatLoadingEvent)
    }
}
