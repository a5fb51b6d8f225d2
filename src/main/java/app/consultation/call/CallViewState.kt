package app.consultation.call

/**
 * The call's readiness as the view model reports it: the details once the agreement is signed,
 * or one of the states below.
 */
open class CallViewState

object AgreementNotSigned : CallViewState()

object ConnectingCall : CallViewState()

/**
 * The appointment is ready for the call.
 */
object CallSpec : CallViewState()

/**
 * The appointment could not be refreshed.
 */
object FileSource : CallViewState()
