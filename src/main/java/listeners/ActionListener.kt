package listeners

/**
 * Marks a handler of a chat screen's actions.
 */
interface ActionListener
