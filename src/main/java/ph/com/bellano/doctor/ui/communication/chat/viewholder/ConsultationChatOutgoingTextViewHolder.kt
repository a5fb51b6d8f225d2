/*
 * Shows a sent text chat message with its time in the outgoing row layout.
 */
package ph.com.bellano.doctor.ui.communication.chat.viewholder

import chat5.ChatMessage
import java.time.LocalDateTime
import ph.com.bellano.doctor.databinding.AdapterConsultationChatOutgoingTextBinding
import extensions.formatTime

class ConsultationChatOutgoingTextViewHolder(val binding: AdapterConsultationChatOutgoingTextBinding) :
    ConsultationChatBaseViewHolder(binding.root) {
    override fun bind(currentChat: ChatMessage) {
        binding.timeTextView.text = currentChat.dateTime.formatTime()
        binding.textTextView.text = currentChat.message
    }

    /**
     * Rewrites only the time label and leaves the message text as it was bound.
     */
    override fun bindTime(localDateTime: LocalDateTime) {
        binding.timeTextView.text = localDateTime.formatTime()
    }
}
