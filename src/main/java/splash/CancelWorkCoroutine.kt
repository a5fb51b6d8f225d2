/*
 * Cancels all WorkManager work and returns the result future without awaiting it.
 */
package splash

import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

suspend fun SplashViewModel.cancelSplashWork() = workManager.cancelAllWork().result
