/*
 * Clears the appointment repository's local data source during splash cleanup.
 */
package splash

import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

suspend fun SplashViewModel.clearData() {
  appointmentRepository.localDataSource.clearData()
}
