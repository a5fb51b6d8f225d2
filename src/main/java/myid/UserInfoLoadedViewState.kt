package myid

import ph.com.bellano.doctor.data.model.User

/**
 * Wraps one loaded user; because it is a data class, equality compares that user.
 */
internal data class UserInfoLoadedViewState(val user: User)
