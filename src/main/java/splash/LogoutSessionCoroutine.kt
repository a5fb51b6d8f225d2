package splash

import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

suspend fun SplashViewModel.logoutSession() {
  // Runs in the no-session cleanup, after logoutIdentity and before clearCookies.
  d8.b_2.a().logout()
}
