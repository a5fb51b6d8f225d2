/*
 * Holds a failed deactivation's error message as a view state; equality and hash depend only on
 * the message, so failures with identical text compare equal.
 */
package app.deactivate

class DeactivateFailedState(val message: String) : DeactivateViewState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeactivateFailedState) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "AccountDeactivateFailedViewState(message=$message)"
    }
}
