/*
 * Carries a name and email as a UI event, with value equality, so two states holding the same pair
 * compare and hash alike.
 */
package cyvelio

class DoctorViewState(
    val name: String, val email: String
) : CyveLioUiEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorViewState) return false

        if (name != other.name) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Mixes the two field hashes with multiplier 31, so swapping name and email usually
        // changes the hash.
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoctorViewState(name=$name, email=$email)"
    }
}
