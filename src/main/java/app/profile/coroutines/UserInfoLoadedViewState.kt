/*
 * A ProfileViewState that carries one User, with equality and hashing based only on that user, so
 * two states holding equal users compare equal.
 */
package app.profile.coroutines

import ph.com.bellano.doctor.data.model.User

class UserInfoLoadedViewState(val user: User) : ProfileViewState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoLoadedViewState) return false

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
