package clinicalnote.finalize.coroutines

/**
 * The states the finalize consultation dialog's view model emits.
 */
abstract class ViewState

/** The sign request was sent. */
object SignRequestedEvent : ViewState()

/** The sign request is over: the loading is hidden. */
object FinalizeLoadingEvent : ViewState()

/** The document was signed and the consultation finalized. */
object FinalizeSuccessEvent : ViewState()
