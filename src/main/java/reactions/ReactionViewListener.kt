package reactions

/**
 * Set on a reactions view as its listener; the view's holder hands the reaction picked to the
 * dialog the listener belongs to.
 */
interface ReactionViewListener
