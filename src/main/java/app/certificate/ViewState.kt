package app.certificate

/**
 * The certificate step's view states: the loaded note and the seven save signals ObjectState1 to
 * ObjectState7 (loading shown, loading hidden, then one per save mode).
 */
abstract class ViewState
