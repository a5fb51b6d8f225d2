/*
 * Stream chat typing-indicator style, holding an animation view Int and the users' text style.
 */
package app.chat3

import io.getstream.chat.android.ui.font.TextStyle
import io.getstream.chat.android.ui.helper.ViewStyle as TypingIndicatorStyle

data class TypingIndicatorViewStyle(
    val typingIndicatorAnimationView: Int,
    val typingIndicatorUsersTextStyle: TextStyle
) : TypingIndicatorStyle
