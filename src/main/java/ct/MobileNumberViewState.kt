/*
 * Event carrying the mobile prefix and number, emitted first by startVerification.
 */
package ct

data class MobileNumberViewState(val prefix: String, val number: String) : PhoneVerifyEvent()
