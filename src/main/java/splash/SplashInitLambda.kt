package splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel

@Suppress("FunctionName")
internal suspend fun CoroutineScope.splashInit(
    model: SplashViewModel,
) {
    // The five steps run concurrently with no order among them; awaitAll returns only once all of
    // them complete.
    listOf(
        async { CancelWorkCoroutine(model) },
        async { ClearDataCoroutine(model) },
        async { LogoutIdentityCoroutine(model) },
        async { LogoutSessionCoroutine(model) },
        async { ClearCookiesCoroutine(model) },
    ).awaitAll()
}
