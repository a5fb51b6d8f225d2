/*
 * Event carrying the message emitted when an entered code fails verification.
 */
package ht

data class CodeUnverifiedViewState(val message: String) : EditEmailEvent()
