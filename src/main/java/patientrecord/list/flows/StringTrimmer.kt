/*
 * Callable that trims leading and trailing whitespace, with two shared preset instances.
 */
package patientrecord.list.flows

class StringTrimmer(private val kind: Int) : (String) -> String {
    /**
     * Both branches trim the same way, so kind does not change the result.
     */
    override fun invoke(text: String) = when (kind) {
        0 -> text.trim()
        else -> text.trim()
    }

    companion object {
        val DEFAULT_INSTANCE = StringTrimmer(0)
        val ALT_INSTANCE = StringTrimmer(1)
    }
}
