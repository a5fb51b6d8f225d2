// Stands for Stream Chat UI's MessageListHeaderView: the channel's title, a thread's subtitle and a back button.
package io.getstream.chat.android.ui.feature.messages.header

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

class MessageListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val backButton = ImageButton(context)
    val titleTextView = TextView(context)
    val subtitleTextView = TextView(context)
    private var backButtonClickListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Only the back button and the two text lines are built here, while Stream's header also
        // shows the channel's avatar.
        addView(backButton)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleTextView)
            addView(subtitleTextView)
        })
        backButton.setOnClickListener { backButtonClickListener?.invoke() }
    }

    fun setBackButtonClickListener(listener: () -> Unit) {
        backButtonClickListener = listener
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setSubtitle(subtitle: String) {
        subtitleTextView.text = subtitle
    }
}
