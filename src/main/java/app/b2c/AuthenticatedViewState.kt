/*
 * Carries the signed-in user as the view state after a successful login.
 */
package app.b2c

import ph.com.bellano.doctor.data.model.User

internal data class AuthenticatedViewState(val user: User) : B2cViewState()
