/*
 * Clears the user identity in netCoreHelper's smartech SDK on logout.
 */
package splash

import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

suspend fun SplashViewModel.logoutIdentity() {
  netCoreHelper.smartech.logoutAndClearUserIdentity(true)
}
