package app.call

/**
 * A call's state object, handed on as it is.
 */
interface CallState
