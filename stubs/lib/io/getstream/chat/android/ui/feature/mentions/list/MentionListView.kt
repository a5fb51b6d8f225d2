// Stands for Stream Chat UI's MentionListView: the view that lists the messages mentioning the user; the first commit only names its type.
package io.getstream.chat.android.ui.feature.mentions.list

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

class MentionListView(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs)
