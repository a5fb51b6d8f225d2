/*
 * Groups the sender, text and time styles of a message preview, and compares two previews by all
 * three styles.
 */
package chat4

import io.getstream.chat.android.ui.font.TextStyle
import support.CommonUtils

class MessagePreviewStyle(
    val messageSenderTextStyle: TextStyle,
    val messageTextStyle: TextStyle,
    val messageTimeTextStyle: TextStyle,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePreviewStyle) return false

        if (messageSenderTextStyle != other.messageSenderTextStyle) return false
        if (messageTextStyle != other.messageTextStyle) return false
        if (messageTimeTextStyle != other.messageTimeTextStyle) return false

        return true
    }

    /**
     * The sender style's hash is multiplied by 31 and combined with the text style's hash through
     * CommonUtils.combineObjectHash, then the time style's hash is added. Every field that equals
     * compares therefore also goes into the hash.
     */
    override fun hashCode(): Int {
        var result = messageSenderTextStyle.hashCode() * 31
        result = CommonUtils.combineObjectHash(messageTextStyle, result, 31)
        return messageTimeTextStyle.hashCode() + result
    }

    override fun toString(): String {
        return "MessagePreviewStyle(messageSenderTextStyle=$messageSenderTextStyle, messageTextStyle=$messageTextStyle, messageTimeTextStyle=$messageTimeTextStyle)"
    }
}
