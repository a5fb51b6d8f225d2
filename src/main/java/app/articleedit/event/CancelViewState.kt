package app.articleedit.event

/**
 * What the cancel-consultation view model hands its dialog once the cancel has been sent.
 */
abstract class CancelViewState
