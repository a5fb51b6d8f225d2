/*
 * Describes one row of message options: its text, icon, action and whether it is a warning item.
 */
package app.chat2

import android.graphics.drawable.Drawable

import io.getstream.chat.android.ui.common.state.messages.MessageAction

data class MessageOptionItem(
    val optionText: String,
    val optionIcon: Drawable,
    val messageAction: MessageAction,
    val isWarningItem: Boolean,
)
