package app.chat2

/**
 * Marks what can be handed on wherever a holder of a Context is expected.
 */
interface ContextAware
