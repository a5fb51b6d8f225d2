/*
 * Holds an avatar's drawing settings (border, initials text styles, online indicator, shape and
 * corner radius) as an immutable value that implements TypingIndicatorStyle. equals, hashCode and
 * toString are written out over all ten constructor properties. As a result, two instances with
 * the same settings compare equal and hash alike, as a data class would.
 */
package ui.avatar

import io.getstream.chat.android.ui.helper.ViewStyle as TypingIndicatorStyle
import io.getstream.chat.android.ui.font.TextStyle

public class AvatarStyle(
    public val avatarBorderWidth: Int,
    public val avatarBorderColor: Int,
    public val avatarInitialsTextStyle: TextStyle,
    public val groupAvatarInitialsTextStyle: TextStyle,
    public val onlineIndicatorEnabled: Boolean,
    public val onlineIndicatorPosition: AvatarIndicatorPosition,
    public val onlineIndicatorColor: Int,
    public val onlineIndicatorBorderColor: Int,
    public val avatarShape: AvatarShape,
    public val borderRadius: Float,
) : TypingIndicatorStyle {

    /**
     * Checks fields in constructor order and returns false at the first difference; the non-Float
     * fields use !=, which calls their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarStyle) return false

        if (avatarBorderWidth != other.avatarBorderWidth) return false
        if (avatarBorderColor != other.avatarBorderColor) return false
        if (avatarInitialsTextStyle != other.avatarInitialsTextStyle) return false
        if (groupAvatarInitialsTextStyle != other.groupAvatarInitialsTextStyle) return false
        if (onlineIndicatorEnabled != other.onlineIndicatorEnabled) return false
        if (onlineIndicatorPosition != other.onlineIndicatorPosition) return false
        if (onlineIndicatorColor != other.onlineIndicatorColor) return false
        if (onlineIndicatorBorderColor != other.onlineIndicatorBorderColor) return false
        if (avatarShape != other.avatarShape) return false
        // compareTo gives Float a total order, so NaN equals NaN while 0.0f and -0.0f differ. This
        // matches Float.hashCode below, so equal styles always hash alike.
        if (borderRadius.compareTo(other.borderRadius) != 0) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31. Int fields add their own
     * value, and Boolean.hashCode adds 1231 for true or 1237 for false. Example: width 2 and
     * border color 5 give 31 * 2 + 5 = 67 before the text styles are folded in.
     */
    override fun hashCode(): Int {
        var result = avatarBorderWidth
        result = 31 * result + avatarBorderColor
        result = 31 * result + avatarInitialsTextStyle.hashCode()
        result = 31 * result + groupAvatarInitialsTextStyle.hashCode()
        result = 31 * result + onlineIndicatorEnabled.hashCode()
        result = 31 * result + onlineIndicatorPosition.hashCode()
        result = 31 * result + onlineIndicatorColor
        result = 31 * result + onlineIndicatorBorderColor
        result = 31 * result + avatarShape.hashCode()
        result = 31 * result + borderRadius.hashCode()
        return result
    }

    /**
     * Prints every property in constructor order; the text styles, indicator position and shape
     * appear through their own toString.
     */
    override fun toString(): String {
        return "AvatarStyle(avatarBorderWidth=$avatarBorderWidth, avatarBorderColor=$avatarBorderColor, avatarInitialsTextStyle=$avatarInitialsTextStyle, groupAvatarInitialsTextStyle=$groupAvatarInitialsTextStyle, onlineIndicatorEnabled=$onlineIndicatorEnabled, onlineIndicatorPosition=$onlineIndicatorPosition, onlineIndicatorColor=$onlineIndicatorColor, onlineIndicatorBorderColor=$onlineIndicatorBorderColor, avatarShape=$avatarShape, borderRadius=$borderRadius)"
    }
}
