package callbacks

/**
 * Marks a handler of a chat screen's events.
 */
interface EventCallback
