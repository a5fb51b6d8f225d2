/*
 * Handles clicks by the kind value given at construction: kind 0 sends the typed text as a chat
 * message, and any other value closes the activity.
 */
package consultation.chat.live

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import communication.AzureChatSession
import chat5.ChatMessage
import java.time.LocalDateTime
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity

class ChatLiveClickHandler(private val activity: ConsultationChatLiveActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // any click
                p1 as View

                val message = activity.viewBinding.messageEditText.text.toString()
                // Empty input sends nothing and leaves the text field as it is.
                if (message.isNotEmpty()) {

                    // clear the message input
                    activity.viewBinding.messageEditText.setText("")
                    // Stamps the message with the local time and the session's userId; the cast
                    // throws if chatSession is not an AzureChatSession.
                    val chatMessage = ChatMessage(
                            message,
                            LocalDateTime.now(),
                            (activity.chatSession as AzureChatSession).userId
                    )

                    // The message goes into the adapter's data before it is handed to the session.
                    activity.adapter.data.add(chatMessage)
                    (activity.chatSession as AzureChatSession).sendMessage(chatMessage)
                    // if the first item is fully visible then we keep the list at it
                    val rv = activity.adapter.recyclerView
                    // When the adapter is not attached to a RecyclerView, no scrolling is
                    // attempted.
                    if (rv != null) {
                        // Throws if the layout manager is not a LinearLayoutManager.
                        val lm = rv.layoutManager as LinearLayoutManager
                        if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                            activity.viewBinding.chatRecyclerView.scrollToPosition(0)
                        }

                    }


                }

            }

            else -> {
                // Any kind other than 0 ignores the argument.
                activity.finish()
            }
        }
    }
}
