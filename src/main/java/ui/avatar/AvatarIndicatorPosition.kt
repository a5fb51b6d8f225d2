package ui.avatar

/**
 * The corner of an avatar its online indicator sits in; the avatar attribute gives its ordinal.
 */
enum class AvatarIndicatorPosition {
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END,
}
