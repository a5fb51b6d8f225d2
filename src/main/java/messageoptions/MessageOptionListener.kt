package messageoptions

/**
 * Told which option of a message's options list was picked.
 */
interface MessageOptionListener {
    fun onMessageOptionSelected(messageOption: String)
}
