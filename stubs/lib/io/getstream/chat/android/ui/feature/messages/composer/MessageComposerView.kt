// Stands for Stream Chat UI's MessageComposerView: a text field, a send button and attachments chosen for the message.
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import io.getstream.chat.android.models.Attachment

class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val inputEditText = EditText(context)
    val sendButton = Button(context).apply { text = "Send" }
    private var textInputChangeListener: ((String) -> Unit)? = null
    private var attachmentSelectionListener: ((List<Attachment>) -> Unit)? = null
    private var sendMessageButtonClickListener: (() -> Unit)? = null
    private var settingText = false

    init {
        orientation = HORIZONTAL
        addView(inputEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Only a text field and a plain Send button are built here, while Stream's composer also
        // has an attachments button that opens a picker and shows the chosen attachments.
        addView(sendButton)
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!settingText) textInputChangeListener?.invoke(s?.toString() ?: "")
            }
        })
        sendButton.setOnClickListener { sendMessageButtonClickListener?.invoke() }
    }

    fun setTextInputChangeListener(listener: (String) -> Unit) {
        textInputChangeListener = listener
    }

    fun setAttachmentSelectionListener(listener: (List<Attachment>) -> Unit) {
        attachmentSelectionListener = listener
    }

    fun setSendMessageButtonClickListener(listener: () -> Unit) {
        sendMessageButtonClickListener = listener
    }

    /** Attachments picked for the message go to the selection listener. */
    fun selectAttachments(attachments: List<Attachment>) {
        attachmentSelectionListener?.invoke(attachments)
    }

    /** Shows the view model's input without reporting it back as typed. */
    fun renderInput(text: String) {
        if (inputEditText.text.toString() != text) {
            settingText = true
            inputEditText.setText(text)
            settingText = false
        }
    }
}
