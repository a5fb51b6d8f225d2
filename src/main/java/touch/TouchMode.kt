package touch

/**
 * How a dragged view settles when released: where it was let go, or against the nearer side
 * (STICKY_X).
 */
enum class TouchMode {
    NON_STICKY,
    STICKY_X
}
