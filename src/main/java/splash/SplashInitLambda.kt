/*
 * Runs five splash cleanup steps concurrently in the receiving scope and returns once all have
 * finished; if any step throws, awaitAll throws that failure.
 */
package splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

@Suppress("FunctionName")
internal suspend fun CoroutineScope.splashInit(
    model: SplashViewModel,
) {
    listOf(
        async { model.cancelSplashWork() },
        async { model.clearData() },
        async { model.logoutIdentity() },
        async { model.logoutSession() },
        async { model.clearCookies() },
    ).awaitAll()
}
