package app.articleedit.event

/**
 * The cancellation request has started (loading shows).
 */
object CancelStartedEvent : CancelViewState()

/**
 * The cancellation request has ended, whatever its result (loading hides).
 */
object CancelResultEvent : CancelViewState()
