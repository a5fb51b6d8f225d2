/*
 * Logs the current user out of the OneSignal push SDK.
 */
package splash

import com.onesignal.OneSignal

import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

suspend fun SplashViewModel.logoutSession() {
  OneSignal.logout()
}
