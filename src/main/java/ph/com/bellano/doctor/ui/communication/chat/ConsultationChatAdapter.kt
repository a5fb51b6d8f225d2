/*
 * Displays consultation chat messages in a RecyclerView, newest first. Messages live in a
 * SortedList whose callback reports inserts, moves and removals to this adapter, so callers only
 * add or remove messages through data. Each message's type picks one of two view holders, outgoing
 * or incoming text, and binding hands the message to that holder. Holder detach and recycle events
 * are forwarded, and refreshTimes rebinds only the time of the rows on screen.
 */
package ph.com.bellano.doctor.ui.communication.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import extensions.toEpochSeconds as toTimestamp
import chat5.ChatMessage
import chat5.ChatMessageType
import ph.com.bellano.doctor.databinding.AdapterConsultationChatIncomingTextBinding
import ph.com.bellano.doctor.databinding.AdapterConsultationChatOutgoingTextBinding
import ph.com.bellano.doctor.ui.communication.chat.viewholder.ConsultationChatBaseViewHolder
import ph.com.bellano.doctor.ui.communication.chat.viewholder.ConsultationChatIncomingTextViewHolder
import ph.com.bellano.doctor.ui.communication.chat.viewholder.ConsultationChatOutgoingTextViewHolder

class ConsultationChatAdapter : RecyclerView.Adapter<ConsultationChatBaseViewHolder>() {

    /**
     * SortedListAdapterCallback turns every change made to data into the matching notify call on
     * this adapter.
     */
    val data: SortedList<ChatMessage> = SortedList(
        ChatMessage::class.java,
        object : SortedListAdapterCallback<ChatMessage>(this) {
            // Newest messages come first
            override fun compare(o1: ChatMessage, o2: ChatMessage): Int {
                // Compares epoch seconds in reverse order. A message at 200 against one at 100
                // gives 100 - 200, a negative result, so the newer message sorts first.
                return o2.dateTime.toTimestamp().toInt() - o1.dateTime.toTimestamp().toInt()
            }

            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areItemsTheSame(item1: ChatMessage, item2: ChatMessage): Boolean {
                return item1 == item2
            }
        }
    )

    lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConsultationChatBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType; any type other than the two text item types throws.
        return when (viewType) {
            ChatMessageType.OUTGOING_TEXT.itemType -> {
                ConsultationChatOutgoingTextViewHolder(
                    AdapterConsultationChatOutgoingTextBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            ChatMessageType.INCOMING_TEXT.itemType -> {
                ConsultationChatIncomingTextViewHolder(
                    AdapterConsultationChatIncomingTextBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            else -> throw Exception("Unknown chat type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.itemType
    }

    override fun onBindViewHolder(
        holder: ConsultationChatBaseViewHolder,
        position: Int
    ) {
        // runCatching turns the out-of-range lookups at the first and last positions into null
        // instead of an exception.
        val messageAfter = runCatching {
            data[position - 1]  // this is the next more recent message
        }.getOrNull()
        val currentMessage = data[position]
        val messageBefore = runCatching {
            data[position + 1] // this is the next older message
        }.getOrNull()

        holder.bind(currentMessage)
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so that refreshTimes can find the visible holders; refreshTimes checks
        // isInitialized before using it.
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: ConsultationChatBaseViewHolder) {
        holder.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ConsultationChatBaseViewHolder) {
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }

    fun refreshTimes() {
        val visibleHolders: List<ConsultationChatBaseViewHolder> =
            if (!::recyclerView.isInitialized) {
                emptyList()
            } else {
                // The lookup of the visible range requires a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                (firstVisibleItemPosition..lastVisibleItemPosition).mapNotNull {
                    // Positions that have no bound holder return null and are dropped by
                    // mapNotNull.
                    recyclerView.findViewHolderForAdapterPosition(it) as ConsultationChatBaseViewHolder?
                }
            }

        // Each holder's own bindingAdapterPosition selects the message, so the time matches the
        // row it currently shows; the rest of the row stays as bound.
        visibleHolders.forEach { holder ->
            val message = data[holder.bindingAdapterPosition]
            holder.bindTime(message.dateTime)
        }
    }
}
