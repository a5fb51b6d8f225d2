package banner

/**
 * When a snap listener reports the snapped position: on every scroll event, or only once
 * scrolling goes idle.
 */
enum class SnapNotifyMode {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
