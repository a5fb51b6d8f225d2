/*
 * Wraps a loaded user as a state whose equality and hash depend on the user alone, so two states
 * holding equal users compare equal.
 */
package myqr

import ph.com.bellano.doctor.data.model.User

class UserInfoLoadedState(
    val user: User,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoLoadedState) return false

        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "UserInfoLoadedViewState(user=$user)"
    }
}
