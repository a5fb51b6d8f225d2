/*
 * Event carrying the email address emitted by SubmitEmailCoroutine for display.
 */
package ht

data class EmailViewState(val email: String) : EditEmailEvent()
