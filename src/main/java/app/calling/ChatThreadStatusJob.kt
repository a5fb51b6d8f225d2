/*
 * Shows a chat participant's thread state in the UI: with a non-empty thread id it enables the
 * message box and the send control and changes the status text's visibility; otherwise it launches
 * the connection-failed dialog job.
 */
package app.calling

import androidx.lifecycle.lifecycleScope
import app.util.requireNonNullMessage
import consultation.chat.live.ConnectingFailedDialogJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatThreadStatusJob(
    val chatViewModel: ChatParticipant
) {
    /**
     * The passed scope is used only for requireNonNullMessage, and the dialog is launched on the
     * activity's lifecycleScope instead.
     */
    suspend fun run(scope: CoroutineScope) {
        // An empty thread id shows the connection-failed dialog instead. With no connection listener, neither
        // branch changes the UI.
        if (chatViewModel.threadId.length > 0) {
            scope.requireNonNullMessage("Thread ID: ${chatViewModel.threadId}")
            chatViewModel.connectionListener?.apply {
                activity.viewBinding.messageEditText.isEnabled = true
                activity.viewBinding.sendImageView.isEnabled = true
                activity.viewBinding.statusTextView.visibility = 4
            }
        } else {
            chatViewModel.connectionListener?.apply {
                activity.lifecycleScope.launch { ConnectingFailedDialogJob(activity).run() }
            }
        }
    }
}
