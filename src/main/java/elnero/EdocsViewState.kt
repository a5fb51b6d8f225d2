package elnero

/**
 * The states of the e-docs confirmation dialog's pieces.
 */
abstract class EdocsViewState

/** The chosen documents are being issued. */
object SavingViewState : EdocsViewState()

/** The chosen documents were issued. */
object SavedViewState : EdocsViewState()

/** The dialog closes. */
object DismissViewState : EdocsViewState()

/** The dialog closes; confirmed is true when a written document is still not issued. */
data class CloseRequestedViewState(val confirmed: Boolean) : EdocsViewState()
