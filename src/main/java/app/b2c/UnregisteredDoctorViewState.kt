/*
 * Carries a user for the unregistered outcome, whose registration flag the collector returns.
 */
package app.b2c

import ph.com.bellano.doctor.data.model.User

internal data class UnregisteredDoctorViewState(val user: User) : B2cViewState()
