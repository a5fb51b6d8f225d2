/*
 * Event carrying the message from a failed verification-email resend.
 */
package ht

data class ResendCodeErrorViewState(val message: String) : EditEmailEvent()
