package login

import ph.com.bellano.doctor.ui.landing.login.LoginFragment

/**
 * Set on the Google sign-in helper before the sign-in intent is launched; the sign-in result
 * reaches the login screen's view model through it.
 */
class GoogleLoginCallback(val fragment: LoginFragment)
