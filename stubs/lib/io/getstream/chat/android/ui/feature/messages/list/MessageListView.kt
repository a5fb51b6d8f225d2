// Stands for Stream Chat UI's MessageListView: shows a channel's messages one per line, oldest first.
package io.getstream.chat.android.ui.feature.messages.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import io.getstream.chat.android.models.Message

class MessageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var isEditMessageEnabled = true
        private set
    var isThreadsEnabled = true
        private set
    private var messageLongClickListener: ((Message) -> Boolean)? = null
    private var messageEditHandler: ((Message) -> Unit)? = null
    private var threadClickListener: ((Message) -> Unit)? = null
    var messages: List<Message> = emptyList()
        private set

    init {
        orientation = VERTICAL
    }

    fun setEditMessageEnabled(enabled: Boolean) {
        isEditMessageEnabled = enabled
    }

    fun setThreadsEnabled(enabled: Boolean) {
        isThreadsEnabled = enabled
    }

    fun setOnMessageLongClickListener(listener: (Message) -> Boolean) {
        messageLongClickListener = listener
    }

    fun setMessageEditHandler(handler: (Message) -> Unit) {
        messageEditHandler = handler
    }

    fun setThreadClickListener(listener: (Message) -> Unit) {
        threadClickListener = listener
    }

    /**
     * Each call rebuilds every row as plain text, without the attachments, sender and time that
     * Stream's list draws.
     */
    fun displayNewMessages(messages: List<Message>) {
        this.messages = messages
        removeAllViews()
        messages.forEach { message ->
            addView(TextView(context).apply {
                text = message.text
                // Stream's list opens its message options menu on a long press rather than calling
                // an edit handler directly.
                setOnLongClickListener {
                    val listener = messageLongClickListener
                    when {
                        listener != null -> listener(message)
                        // Without a listener of its own a long press offers editing, when allowed.
                        isEditMessageEnabled -> {
                            messageEditHandler?.invoke(message)
                            true
                        }
                        else -> false
                    }
                }
                setOnClickListener {
                    if (isThreadsEnabled) threadClickListener?.invoke(message)
                }
            })
        }
    }
}
