package app.chat3

import style.TextStyle
import ui.common.TypingIndicatorStyle

/**
 * Data class, so two styles are equal when both fields match.
 */
data class TypingIndicatorViewStyle(
    val typingIndicatorAnimationView: Int,
    val typingIndicatorUsersTextStyle: TextStyle
) : TypingIndicatorStyle
