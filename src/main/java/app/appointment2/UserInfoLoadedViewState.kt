/*
 * Wraps a loaded User in a ViewState subclass.
 */
package app.appointment2

import ph.com.bellano.doctor.data.model.User

data class UserInfoLoadedViewState(val user: User) : ViewState()
