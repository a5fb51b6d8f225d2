package ui.avatar

/**
 * The shape an avatar is clipped to; the avatar attribute gives its ordinal.
 */
enum class AvatarShape {
    CIRCLE,
    SQUARE,
}
