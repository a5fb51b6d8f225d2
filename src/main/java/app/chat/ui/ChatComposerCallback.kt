/*
 * Handles two kinds of composer input, chosen once by the mode given to the constructor: mode 0
 * receives the typed text, and any other mode receives a list of attachments. For text, it resets
 * ChatActivity's shared idle clock, hides the idle banner, saves the draft to the activity's
 * shared preferences and passes the text to the lazily resolved composer view model. It then
 * either installs a new send button or shows a length warning. For attachments, each one is
 * checked against an allowed type set and a size cap. Each rejected one gets its own toast, and
 * the accepted ones go to the view model in a single call.
 */
package app.chat.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerTrailingContent
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import listeners.AnimatorEndListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity
import snackbaraction.SnackbarDismissAction

internal class ChatComposerCallback(
    private val activity: ChatActivity,
    private val vmp: Lazy<MessageComposerViewModel>,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // The unchecked cast throws if mode 0 is paired with input that is not a String.
                val messageText = input as String

                // Updating this static timestamp restarts the idle count that ChatTimerRunnable
                // mode 0 compares against the activity's idle timeout.
                ChatActivity.lastActivityTime = System.currentTimeMillis()
                activity.viewBinding.idleTimerLayout.visibility = View.GONE

                // apply() writes the draft asynchronously, so the keystroke path is not blocked on
                // disk.
                activity.sharedPreferences.edit().putString("message_text", messageText).apply()
                vmp.value.g(messageText)

                // The limit is inclusive: 5000 characters passes, while 5001 shows the snackbar.
                val isValidLength = messageText.length <= 5000
                // The value read here is passed into the send button's listener below.
                val state = vmp.value.c.value

                when {
                    isValidLength -> {
                        // A new trailing content view, with its own listener, is built on every
                        // text change that stays within the limit.
                        activity.viewBinding.messageComposerView.l(
                            DefaultMessageComposerTrailingContent(activity)
                                .also {
                                    it.setSendMessageButtonClickListener(AnimatorEndListener(5, state, vmp))
                                },
                        )
                    }
                    else -> {
                        Snackbar.make(
                            activity.viewBinding.messageComposerView,
                            "Max message length 5000 exceeded.",
                            Snackbar.LENGTH_SHORT,
                        ).setAction("OK", SnackbarDismissAction(1))
                            .show()
                    }
                }
            }
            else -> {
                // Unchecked cast: in non-zero modes the input must be a list of attachments.
                val attachments = input as List<Attachment>
                val validAttachments = mutableListOf<Attachment>()

                for (attachment in attachments) {
                    val mimeType = attachment.mimeType
                    val attachmentFileSize = attachment.fileSize

                    val snackbarMessage =
                        when {
                            // The type check runs first, so an unsupported file that is also
                            // oversized only gets the type message. The size cap 10485760 is 10 ×
                            // 1024 × 1024 bytes, and a file of exactly that size passes.
                            !AllowedAttachmentTypes.types.contains(mimeType) -> {
                                "File type is not supported. \nJPG, PNG, MP4, PDF (Max: 10MB)"
                            }
                            // 10 MB limit
                            attachmentFileSize > 10485760 -> {
                                "File size must be less than 10MB"
                            }
                            else -> {
                                validAttachments.add(attachment)
                                // Null marks the attachment as accepted, so no toast is built for
                                // it.
                                null
                            }
                        }

                    snackbarMessage?.let {
                        val context = activity.viewBinding.root.context
                        // Inflating with a null root means the layout params of the custom
                        // layout's root are not applied.
                        val cv = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, null)
                        val tv = cv.findViewById<TextView>(R.id.snackbar_text)
                        val iv = cv.findViewById<ImageView>(R.id.snackbar_icon)
                        tv.text = snackbarMessage
                        iv.setImageResource(R.mipmap.ic_launcher_round)

                        // Each rejected file produces its own long toast, 100 px above the bottom
                        // edge, so several rejections show one after another.
                        val toast =
                            Toast(
                                context,
                            ).apply {
                                duration = Toast.LENGTH_LONG
                                view = cv
                                setGravity(Gravity.BOTTOM, 0, 100)
                            }
                        toast.show()
                    }
                }

                // If every file is rejected, nothing is sent. For example, a JPG, an MP4 and a 12
                // MB PDF lead to one toast and a single send of two files.
                if (validAttachments.isNotEmpty()) {
                    // Send valid attachments
                    vmp.value.a(validAttachments)
                }
            }
        }
    }
}
