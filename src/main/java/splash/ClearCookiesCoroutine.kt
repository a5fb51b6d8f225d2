/*
 * Removes every cookie without a completion callback, then flushes the cookie store.
 */
package splash

import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

suspend fun SplashViewModel.clearCookies() {
  cookieManager.removeAllCookies(null)
  cookieManager.flush()
}
