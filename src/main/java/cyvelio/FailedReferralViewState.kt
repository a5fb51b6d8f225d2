/*
 * Carries a failure message as a UI event; two instances are equal, and hash the same, exactly
 * when their messages match.
 */
package cyvelio

class FailedReferralViewState(
    val message: String
) : CyveLioUiEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedReferralViewState) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "FailedReferralViewState(message=$message)"
    }
}
