/*
 * Event carrying a phone number's prefix and number for display.
 */
package editprofile.verify

data class MobileNumberViewState(val prefix: String, val number: String) : EditPhoneEvent()
