package ph.com.bellano.doctor.ui.communication.chat.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import chat5.ChatMessage
import java.time.LocalDateTime

abstract class ConsultationChatBaseViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
    abstract fun bind(currentChat: ChatMessage)
    /**
     * Rebinds only the time label; the message text set by bind stays as it is.
     */
    abstract fun bindTime(localDateTime: LocalDateTime)

    /**
     * Told by the adapter when the row leaves the window and when it is recycled.
     */
    open fun onViewDetachedFromWindow() {}

    open fun onViewRecycled() {}
}
